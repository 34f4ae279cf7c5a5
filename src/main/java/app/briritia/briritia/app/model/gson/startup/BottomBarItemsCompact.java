/*
 * Builds the same menu list as BottomBarItems but with four entries, leaving out search: home,
 * wishlist, cart, profile. Each is labelled via e_2.f on a string resource and keyed by its
 * BottomBarMenuType text.
 */
package app.briritia.briritia.app.model.gson.startup;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

public final class BottomBarItemsCompact extends ArrayList<BottomBarItem> {

    final BottomBar bottomBar;

    public BottomBarItemsCompact(BottomBar bottomBar) {
        super();

        this.bottomBar = bottomBar;

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_home), BottomBarMenuType.HOME.text()));
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_wishlist), BottomBarMenuType.WISHLIST.text()));
        // With search left out, cart sits at index 2 here rather than 3.
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_shopping_cart), BottomBarMenuType.CART.text()));
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_profile), BottomBarMenuType.PROFILE.text()));
    }

}
