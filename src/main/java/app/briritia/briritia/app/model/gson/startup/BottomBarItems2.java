/*
 * Builds a fixed three-entry list for a given BottomBar: home, wishlist and search items, in that
 * order, each made from its R.string resource and its BottomBarMenuType text.
 */
package app.briritia.briritia.app.model.gson.startup;

import app.briritia.briritia.R;

import java.util.ArrayList;

public final class BottomBarItems2 extends ArrayList {

    final BottomBar bottomBar;

    public BottomBarItems2(BottomBar bottomBar) {
        this.bottomBar = bottomBar;

        add(new BottomBarItem(com.bumptech.glide.e_2.f(R.string.bottom_bar_home), BottomBarMenuType.HOME.text()));
        add(new BottomBarItem(com.bumptech.glide.e_2.f(R.string.bottom_bar_wishlist), BottomBarMenuType.WISHLIST.text()));
        add(new BottomBarItem(com.bumptech.glide.e_2.f(R.string.bottom_bar_search), BottomBarMenuType.SEARCH.text()));
    }
}
