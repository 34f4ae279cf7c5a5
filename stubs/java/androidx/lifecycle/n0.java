// Stands in for androidx.lifecycle.SavedStateViewModelFactory (lifecycle-viewmodel-savedstate 2.3.1)
// under its renamed name: a factory that knows the lifecycle (v) and saved-state registry (w) of
// its owner.
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

public abstract class n0 implements s0_2 {
    public Lifecycle v;
    public SavedStateRegistry w;
}
