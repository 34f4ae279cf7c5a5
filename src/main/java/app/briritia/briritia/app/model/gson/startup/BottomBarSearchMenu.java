/*
 * Builds a fixed five-entry bottom bar list that starts with a MENU item instead of home and puts
 * SEARCH in the middle slot, between wishlist and chat, with cart last. Each item pairs the e_2.f
 * result for a string resource with a BottomBarMenuType text.
 */
package app.briritia.briritia.app.model.gson.startup;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

public final class BottomBarSearchMenu extends ArrayList<BottomBarItem> {

    final BottomBar bottomBar;

    public BottomBarSearchMenu(final BottomBar bottomBar) {

        this.bottomBar = bottomBar;

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_menu), BottomBarMenuType.MENU.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_wishlist), BottomBarMenuType.WISHLIST.text()));

        // With five items in add order, this SEARCH entry lands at index 2, the centre position.
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_search), BottomBarMenuType.SEARCH.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_chat), BottomBarMenuType.WHATSAPP.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_shopping_cart), BottomBarMenuType.CART.text()));

    }
}
