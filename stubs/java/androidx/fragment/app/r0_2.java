// Stands in for androidx.fragment.app.FragmentManager (fragment 1.3.6) under its renamed name. The
// library creates the real managers, so this hands each renamed call on to the one it wraps.
package androidx.fragment.app;

import java.util.ArrayList;

public final class r0_2 {
    public final FragmentManager manager;
    /** mBackStack: the back stack entries as they stand when this is taken. */
    public final ArrayList<a_2> d = new ArrayList<>();

    public r0_2(FragmentManager manager) {
        this.manager = manager;
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            d.add(new a_2(manager.getBackStackEntryAt(i)));
        }
    }

    /** findFragmentById(id). */
    public final u_2 C(int id) {
        return (u_2) manager.findFragmentById(id);
    }

    /** findFragmentByTag(tag). */
    public final u_2 D(String tag) {
        return (u_2) manager.findFragmentByTag(tag);
    }

    /** popBackStack(id, POP_BACK_STACK_INCLUSIVE): pops the entry with the id and all above it. */
    public final void R(int id) {
        manager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** popBackStackImmediate(). */
    public final boolean S() {
        return manager.popBackStackImmediate();
    }

    /** registerFragmentLifecycleCallbacks(callbacks, recursive). */
    public final void U(m0_2 callbacks, boolean recursive) {
        manager.registerFragmentLifecycleCallbacks(callbacks, recursive);
    }

    /** unregisterFragmentLifecycleCallbacks(callbacks). */
    public final void i0(m0_2 callbacks) {
        manager.unregisterFragmentLifecycleCallbacks(callbacks);
    }

    /** getBackStackEntryCount(). */
    public final int E() {
        return manager.getBackStackEntryCount();
    }

    /** enqueueAction(PopBackStackState, allowStateLoss). */
    public final void v(p0_2 pop, boolean allowStateLoss) {
        if (pop.id >= 0) {
            manager.popBackStack(pop.id, pop.flags);
        } else {
            manager.popBackStack(pop.name, pop.flags);
        }
    }
}
