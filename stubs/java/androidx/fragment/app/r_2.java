// Stands in for the pre-attach step of Fragment.registerForActivityResult (fragment 1.3.6): it
// registers the contract and callback with the host's registry and keeps the launcher.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

public final class r_2 {
    public final Fragment fragment;
    public final q_2 registryProvider;
    public final AtomicReference ref;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public r_2(Fragment fragment, q_2 registryProvider, AtomicReference ref, ActivityResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    /** onPreAttached(). */
    @SuppressWarnings("unchecked")
    public final void a() {
        String key = fragment.generateActivityResultKey();
        ref.set(registryProvider.a().register(key, fragment, contract, callback));
    }
}
