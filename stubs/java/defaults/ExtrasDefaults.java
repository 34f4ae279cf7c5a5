// Stands in for ViewModelProvider's defaultCreationExtras(owner) (lifecycle-viewmodel 2.5) under a
// renamed name: an owner without its own default extras gets the empty ones.
package defaults;

import viewmodel.CreationExtras;

public final class ExtrasDefaults {
    public static CreationExtras forOwner(androidx.lifecycle.u0_2 owner) {
        return viewmodelextras.EmptyExtras.INSTANCE;
    }
}
