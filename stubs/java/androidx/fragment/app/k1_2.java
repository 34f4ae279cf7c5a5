// Stands in for androidx.fragment.app.FragmentViewLifecycleOwner (fragment 1.3.6): the owner of a
// fragment view's lifecycle, as the fragment exposes it while it has a view.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;

public final class k1_2 {
    /** The view lifecycle (mLifecycleRegistry). */
    public final androidx.lifecycle.u_2 v;

    public k1_2(LifecycleOwner owner) {
        this.v = new androidx.lifecycle.u_2(owner);
    }

    /** initialize(): the real owner is initialized by the fragment before its view is created. */
    public final void c() {
    }
}
