// Stands in for CreationExtras.Empty (lifecycle-viewmodel 2.5) under a renamed name.
package viewmodelextras;

import viewmodel.CreationExtras;

public final class EmptyExtras extends CreationExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
