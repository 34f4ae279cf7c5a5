// Stands in for androidx.lifecycle.ViewModelStoreOwner under its renamed name.
package androidx.lifecycle;

public interface u0_2 {
    /** getViewModelStore(). */
    t0_2 t();
}
