// Stands in for SavedStateHandleController.attachHandleIfNeeded (lifecycle-viewmodel-savedstate
// 2.3.1) under a renamed name: a re-requested model's saved-state handle is attached to the owner's
// registry and lifecycle.
package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistry;

public final class HandleAttacher {
    public static void attachIfNeeded(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        androidx.lifecycle.p0_2.attachHandle(viewModel, registry, lifecycle);
    }
}
