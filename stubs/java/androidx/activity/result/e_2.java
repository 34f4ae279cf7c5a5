// Stands in for ActivityResultRegistry.CallbackAndContract (activity 1.2.4) under its renamed name:
// a registered callback with its contract.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public final class e_2 {
    public final b_2 a;
    public final ActivityResultContract b;

    public e_2(b_2 callback, ActivityResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
