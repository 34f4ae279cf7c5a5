// Stands in for androidx.fragment.app.FragmentTransitionImpl (fragment 1.3.6) under its renamed
// name: it holds the real implementation.
package androidx.fragment.app;

public final class h1_2 {
    public final FragmentTransitionImpl impl;

    public h1_2(FragmentTransitionImpl impl) {
        this.impl = impl;
    }
}
