package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.data.AppUtils;
import app.ui.AccountFragment;
import app.ui.CategoriesFragment;
import app.ui.HomeFragment;
import app.ui.SearchFragment;
import app.ui.TabType;
import app.ui.WishlistTabsFragment;

import app.core.AppConfigHelper;

import r8.PendingLinkData;

/**
 * MainActivity's listener of the bottom bar's tabs and of the dynamic link found in the launch
 * intent. A tab opens its page (the menu tab opens the drawer, the WhatsApp tab the shop's chat;
 * the lookbooks page takes the tab's label as its title) and becomes the checked one; a dynamic
 * link is opened like a deep link.
 */
public final class NavigationActionListener implements NavigationBarView.OnItemSelectedListener, o6.e_2 {

    public final MainActivity activity;

    public NavigationActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BottomBarMenuType type = null;
        for (BottomBarMenuType candidate : BottomBarMenuType.values()) {
            if (candidate.id() == item.getItemId()) {
                type = candidate;
            }
        }
        if (type == null) {
            return false;
        }
        switch (type) {
            case HOME:
                activity.replaceFragment(HomeFragment.newInstance(-1L));
                break;
            case MENU:
                activity.menuController.openDrawer();
                return false;
            case SEARCH:
                activity.openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.isEnableEanSearch2()), null);
                break;
            case WISHLIST:
                activity.openCategoryProducts(new WishlistTabsFragment(), null);
                break;
            case CART:
                activity.openCart();
                break;
            case PROFILE:
                activity.openCategoryProducts(AccountFragment.newInstance(-1L), null);
                break;
            case WHATSAPP:
                AppUtils.openWhatsAppChat(activity, com.bumptech.glide.f_2.C().getGeneral().getWhatsapp());
                return false;
            default:
                activity.openCategoryProducts(CategoriesFragment.newInstance(-1L, String.valueOf(item.getTitle()), TabType.LOOKBOOKS), null);
                break;
        }
        activity.updateTabSelection(type);
        return true;
    }

    /**
     * The dynamic link of the launch intent, or null when it held none. A deep link names its
     * screen in its query (product_id, category_id ...); a link without one, such as a product's
     * page on the website that a share link stands for, is opened as a link tapped in the app.
     */
    @Override
    public void b(Object result) {
        if (result != null && ((PendingLinkData) result).getLink() != null) {
            Uri link = ((PendingLinkData) result).getLink();
            if (link.getQuery() != null) {
                activity.handleIntent(new Intent(Intent.ACTION_VIEW, link));
            } else {
                activity.handleCustomUrl(link.toString(), null);
            }
        }
    }
}
