// Stands in for androidx.lifecycle.ViewModel (lifecycle-viewmodel 2.3.1) under its renamed name:
// a real view model, with the renamed clear.
package androidx.lifecycle;

public abstract class p0_2 extends ViewModel {
    /** clear(): clears the tags and calls onCleared. */
    public final void b() {
        clear();
    }

    /** attachHandleIfNeeded: attaches the model's saved-state handle to the registry, if it has one. */
    public static void attachHandle(ViewModel viewModel, androidx.savedstate.SavedStateRegistry registry, Lifecycle lifecycle) {
        SavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle);
    }
}
