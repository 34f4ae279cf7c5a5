// Stands in for androidx.fragment.app.BackStackRecord (fragment 1.3.6), the transaction the app
// builds under its renamed name. It records the renamed fields the app sets and hands each
// operation on to a real FragmentTransaction of the same manager.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    public final FragmentTransaction transaction;
    /** mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim: used by the operations added next. */
    public int b, c, d, e;
    /** mSharedElementSourceNames and mSharedElementTargetNames. */
    public ArrayList<String> n, o;
    /** mReorderingAllowed. */
    public boolean p;
    /** mName: the back stack name. */
    public String i;
    /** mIndex: the back stack id. */
    public int s = -1;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    /** A record already on the back stack. */
    public a_2(FragmentManager.BackStackEntry entry) {
        this.transaction = null;
        this.i = entry.getName();
        this.s = entry.getId();
    }

    public a_2(r0_2 manager) {
        this(manager.manager);
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd): opcmd 1 adds, 2 replaces. */
    public final void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.setCustomAnimations(b, c, d, e);
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** addToBackStack(name). */
    public final void c(String name) {
        i = name;
        transaction.addToBackStack(name);
    }

    /** commitInternal(allowStateLoss). */
    public final int e(boolean allowStateLoss) {
        transaction.mReorderingAllowed = transaction.mReorderingAllowed || p;
        if (n != null) {
            transaction.mSharedElementSourceNames = n;
            transaction.mSharedElementTargetNames = o;
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
