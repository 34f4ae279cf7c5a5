// Stands in for androidx.viewpager2.adapter.FragmentStateAdapter (viewpager2 1.0.0) under its
// renamed name and member names. It extends the real adapter and hands the real calls on to the
// renamed methods the app's pager adapters override.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.u_2;

public abstract class f_2 extends FragmentStateAdapter {
    public f_2(r0_2 fragmentManager, androidx.lifecycle.u_2 lifecycle) {
        super(fragmentManager.manager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        return u(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final boolean containsItem(long itemId) {
        return t(itemId);
    }

    /** createFragment(int). */
    public abstract u_2 u(int position);

    /** getItemCount(). */
    public abstract int a();

    /** getItemId(int). */
    public long b(int position) {
        return super.getItemId(position);
    }

    /** containsItem(long). */
    public boolean t(long itemId) {
        return super.containsItem(itemId);
    }
}
