package app.checkout;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.BottomBarItem;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;

import helpers.SnackbarHelper;

import u6.BottomNavBase;

import java.util.ArrayList;

/**
 * The bottom bar: one tab per tab bar item of the startup configuration (its name, an icon for
 * its type, the type's id as the menu item id), taps going to the listener, count badges on the
 * wishlist and cart tabs. Built from a configuration instance that only holds navigationView,
 * menuItems and listener.
 */
public final class FeatureFlags {

    public BottomNavBase navigationView;
    public ArrayList<BottomBarItem> menuItems;
    public NavigationBarView.OnItemSelectedListener listener;

    /** A configuration to build a bar from. */
    public FeatureFlags() {
    }

    public FeatureFlags(FeatureFlags config) {
        this.navigationView = config.navigationView;
        this.menuItems = config.menuItems;
        this.listener = config.listener;
        Menu menu = navigationView.getMenu();
        menu.clear();
        for (int i = 0; i < menuItems.size() && i < navigationView.getMaxItemCount(); i++) {
            BottomBarItem item = menuItems.get(i);
            BottomBarMenuType type = item.getType();
            menu.add(Menu.NONE, type.id(), i, item.getName()).setIcon(iconFor(type)).setCheckable(true);
        }
        navigationView.setOnItemSelectedListener(listener);
    }

    private static int iconFor(BottomBarMenuType type) {
        switch (type) {
            case HOME:
                return SnackbarHelper.getHomeIconResource();
            case MENU:
                return R.drawable.icon_tab_menu;
            case SEARCH:
                return SnackbarHelper.getSearchIcon();
            case WISHLIST:
                return SnackbarHelper.getWishlistIcon();
            case CART:
                return SnackbarHelper.getCartIconRes();
            case PROFILE:
                return R.drawable.icon_tab_profile;
            case WHATSAPP:
                return R.drawable.icon_tab_whatsapp;
            default:
                return R.drawable.icon_tab_lookbooks;
        }
    }

    /** Whether the bar has a tab of the type. */
    public boolean hasItem(BottomBarMenuType type) {
        return navigationView.getMenu().findItem(type.id()) != null;
    }

    /** Same as hasItem. */
    public boolean contains(BottomBarMenuType type) {
        return hasItem(type);
    }

    /** Same as hasItem. */
    public boolean containsItem(BottomBarMenuType type) {
        return hasItem(type);
    }

    /** Same as hasItem. */
    public boolean hasMenuType(BottomBarMenuType type) {
        return hasItem(type);
    }

    /** Same as hasItem. */
    public boolean isEnabled(BottomBarMenuType type) {
        return hasItem(type);
    }

    /** Shows the count on the tab of the type (when the bar has one); 0 removes the badge. */
    public void setBadge(BottomBarMenuType type, int count) {
        MenuItem item = navigationView.getMenu().findItem(type.id());
        if (item == null) {
            return;
        }
        if (count > 0) {
            BadgeDrawable badge = navigationView.getOrCreateBadge(type.id());
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            navigationView.removeBadge(type.id());
        }
    }

    /** Same as setBadge. */
    public void setBadgeCount(BottomBarMenuType type, int count) {
        setBadge(type, count);
    }
}
