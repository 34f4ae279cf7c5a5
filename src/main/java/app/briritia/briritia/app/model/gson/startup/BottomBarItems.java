/*
 * Builds the full bottom bar menu as a list of five BottomBarItem entries. Each pairs a label from
 * e_2.f on a string resource with the text of a BottomBarMenuType, in the order home, wishlist,
 * search, cart, profile.
 */
package app.briritia.briritia.app.model.gson.startup;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

public final class BottomBarItems extends ArrayList<BottomBarItem> {

    final BottomBar bottomBar;

    public BottomBarItems(BottomBar bottomBar) {
        super();

        this.bottomBar = bottomBar;

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_home), BottomBarMenuType.HOME.text()));
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_wishlist), BottomBarMenuType.WISHLIST.text()));
        // Index order follows the add calls, so search is item 2 and cart is item 3 in this full
        // list.
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_search), BottomBarMenuType.SEARCH.text()));
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_shopping_cart), BottomBarMenuType.CART.text()));
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_profile), BottomBarMenuType.PROFILE.text()));
    }

}
