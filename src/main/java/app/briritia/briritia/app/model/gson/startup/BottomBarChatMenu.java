/*
 * Builds a fixed five-entry bottom bar list holding home, wishlist, chat (WHATSAPP type), cart and
 * profile, in that order. Each item pairs the e_2.f result for a string resource with the text of
 * its BottomBarMenuType.
 */
package app.briritia.briritia.app.model.gson.startup;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

public final class BottomBarChatMenu extends ArrayList<BottomBarItem> {

    final BottomBar bottomBar;

    public BottomBarChatMenu(final BottomBar bottomBar) {

        this.bottomBar = bottomBar;

        // List position follows the order of these add calls, so reordering them reorders the
        // items; home is index 0 and profile index 4.
        add(new BottomBarItem(e_2.f(R.string.bottom_bar_home), BottomBarMenuType.HOME.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_wishlist), BottomBarMenuType.WISHLIST.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_chat), BottomBarMenuType.WHATSAPP.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_shopping_cart), BottomBarMenuType.CART.text()));

        add(new BottomBarItem(e_2.f(R.string.bottom_bar_profile), BottomBarMenuType.PROFILE.text()));

     }
}
