// Stands in for androidx.lifecycle.ViewModelProvider.Factory under its renamed name: the real
// factory's create hands on to the renamed c; d is the form that takes CreationExtras.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public interface s0_2 extends ViewModelProvider.Factory {
    /** create(Class). */
    ViewModel c(Class modelClass);

    /** create(Class, CreationExtras). */
    ViewModel d(Class modelClass, CreationExtras extras);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) c(modelClass);
    }
}
