package ui.navdrawer;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of a tabbed drawer menu: the first tab lists the first menu item's entries, the
 * second tab the second one's.
 */
public final class DrawerTabListener implements TabLayout.OnTabSelectedListener {

    public final NavigationDrawer drawer;

    public DrawerTabListener(NavigationDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        drawer.tabAdapter.setItems(tab.getPosition() == 0 ? drawer.pendingMainItems : drawer.pendingSubItems,
                drawer.selectedIdentifier, drawer.selectedType);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
