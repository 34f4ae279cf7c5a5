// Stands in for the ActivityResultLauncher that Fragment.registerForActivityResult returns
// (fragment 1.3.6): it hands launch and unregister on to the launcher the registry gave.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 extends ActivityResultLauncher {
    public final Object owner;
    public final AtomicReference ref;
    public final ActivityResultContract contract;
    public final int kind;

    public d_2(Object owner, AtomicReference ref, ActivityResultContract contract, int kind) {
        this.owner = owner;
        this.ref = ref;
        this.contract = contract;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void launch(Object input, ActivityOptionsCompat options) {
        ActivityResultLauncher launcher = (ActivityResultLauncher) ref.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        ActivityResultLauncher launcher = (ActivityResultLauncher) ref.getAndSet(null);
        if (launcher != null) {
            launcher.unregister();
        }
    }

    @Override
    public ActivityResultContract getContract() {
        return contract;
    }
}
