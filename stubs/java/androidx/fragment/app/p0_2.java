// Stands in for FragmentManager.PopBackStackState (fragment 1.3.6): a pending pop of the back stack
// by name or id with POP_BACK_STACK_* flags.
package androidx.fragment.app;

public final class p0_2 {
    public final r0_2 manager;
    public final String name;
    public final int id;
    public final int flags;

    public p0_2(r0_2 manager, int id, int flags) {
        this.manager = manager;
        this.name = null;
        this.id = id;
        this.flags = flags;
    }
}
