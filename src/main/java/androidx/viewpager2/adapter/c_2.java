package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.WishlistTabsFragment;

/**
 * Page change callback of the wishlist tabs (kind 2): the selected page is kept, and the toolbar
 * follows it.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        WishlistTabsFragment fragment = (WishlistTabsFragment) target;
        fragment.selectedPagerPosition = position;
        fragment.refreshToolbar();
    }
}
