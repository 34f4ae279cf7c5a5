// Stands in for the registry provider that Fragment.registerForActivityResult builds (fragment
// 1.3.6): it gives the ActivityResultRegistry of the fragment's host.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;

public final class q_2 {
    public final Fragment fragment;

    public q_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public final ActivityResultRegistry a() {
        Object host = fragment.getHost();
        if (host instanceof ActivityResultRegistryOwner) {
            return ((ActivityResultRegistryOwner) host).getActivityResultRegistry();
        }
        return fragment.requireActivity().getActivityResultRegistry();
    }
}
