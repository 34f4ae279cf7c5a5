/*
 * Routes a menu click to one of the host ToolbarController's listener callbacks, chosen by the
 * action code fixed at construction, with code 27 instead toggling a product's favorite state
 * directly. For that code the host's likeAction supplies a type and a target fragment; the
 * matching branch flips the favorite in the fragment's database, swaps its like icon, tells the
 * fragment's toolbar controller, and pushes fresh favorite and cart counts to both the toolbar and
 * the MainActivity badges. Nothing is stored beyond the host and the code, so each instance
 * handles one fixed action.
 */
package app.checkout;

import app.ui.ActionCallback;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

import productpage.ProductPageFragment;
import productpage.ProductPageFragment2;
import productpage.ProductPageFragment3;
import productpage.ProductPageFragment4;
import productpage.ProductPageFragment5;
import productpage.ProductPageFragment6;

import helpers.SnackbarHelper;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Supplies listener for most codes and likeAction for code 27; both are read at click time,
     * not at construction.
     */
    public final ToolbarController host;
    /**
     * Fixed at construction; 27 is the only code that does more than forward to a single callback.
     */
    public final int action;

    public MenuClickListener(ToolbarController host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Codes 0, 4 and 10 search; 1, 11 and 12 go home; 2, 7, 13 to 15, 18, 21, 22, 25, 26 and
        // 28 go back; 3, 5, 8, 16, 19 and 23 open the cart, as does any code with no case; 6, 9,
        // 17, 20 and 24 open favorites.
        switch (action) {
            case 0:
                host.listener.onSearchClick();
                break;
            case 1:
                host.listener.onHomeClick();
                break;
            case 2:
                host.listener.onBackClick();
                break;
            case 3:
                host.listener.onCartClick();
                break;
            case 4:
                host.listener.onSearchClick();
                break;
            case 5:
                host.listener.onCartClick();
                break;
            case 6:
                host.listener.onFavoritesClick();
                break;
            case 7:
                host.listener.onBackClick();
                break;
            case 8:
                host.listener.onCartClick();
                break;
            case 9:
                host.listener.onFavoritesClick();
                break;
            case 10:
                host.listener.onSearchClick();
                break;
            case 11:
                host.listener.onHomeClick();
                break;
            case 12:
                host.listener.onHomeClick();
                break;
            case 13:
                host.listener.onBackClick();
                break;
            case 14:
                host.listener.onBackClick();
                break;
            case 15:
                host.listener.onBackClick();
                break;
            case 16:
                host.listener.onCartClick();
                break;
            case 17:
                host.listener.onFavoritesClick();
                break;
            case 18:
                host.listener.onBackClick();
                break;
            case 19:
                host.listener.onCartClick();
                break;
            case 20:
                host.listener.onFavoritesClick();
                break;
            case 21:
                host.listener.onBackClick();
                break;
            case 22:
                host.listener.onBackClick();
                break;
            case 23:
                host.listener.onCartClick();
                break;
            case 24:
                host.listener.onFavoritesClick();
                break;
            case 25:
                host.listener.onBackClick();
                break;
            case 26:
                host.listener.onBackClick();
                break;
            case 27:
                // Toggles the favorite state of the product shown by the fragment behind the callback
                final ActionCallback button = (ActionCallback) host.likeAction;
                // host.likeAction must be an ActionCallback whose type matches its target's class.
                // Types 7 to 11 are ProductPageFragment3, 5, 6, ProductPageFragment and 2, and any
                // other type is cast to ProductPageFragment4, so a mismatch throws
                // ClassCastException.
                final int id = button.type;
                // Held as Object; the inner switch casts it according to type, so type and target
                // must be set together.
                final Object activity = button.target;

                // Every branch runs the same steps and differs only in the fragment class and the
                // name of its like view: likeButton in most, likeFab for type 11 and likeIcon for
                // type 8.
                switch (id) {
                    case 10:
                        final ProductPageFragment fragment = (ProductPageFragment) activity;
                        // Favorite state is read from the database by product id, not from the
                        // icon, so the toggle follows the stored state even if the icon is stale;
                        // removal goes by id while adding passes the whole product.
                        if (fragment.database.isFavorite(fragment.product.getId())) {
                            fragment.database.removeFavorite(fragment.product.getId());
                            // After removal the outline icon and setFavorite(false) are applied,
                            // after adding the filled icon and setFavorite(true), so icon and
                            // toolbar match the database outcome of this branch.
                            fragment.likeButton.setImageResource(SnackbarHelper.getFavoriteIcon());
                            fragment.toolbarController.setFavorite(false);
                        } else {
                            fragment.database.addFavorite(fragment.product);
                            fragment.likeButton.setImageResource(SnackbarHelper.getFavoriteFilledIcon());
                            fragment.toolbarController.setFavorite(true);
                        }
                        // Counts are read only after the add or remove, so both views show the new
                        // totals: with 3 favorites and this product among them, the removal leaves
                        // 2 and both the toolbar and the badges show 2. activityCallbacks must be
                        // a MainActivity or the badge update throws ClassCastException.
                        fragment.toolbarController.setCounts(fragment.database.getFavoritesCount(), fragment.database.getCartCount());
                        ((MainActivity) fragment.activityCallbacks).updateBadgeCounts(fragment.database.getFavoritesCount(), fragment.database.getCartCount());
                        break;
                    case 11:
                        // Same toggle as type 10, but the like view here is likeFab.
                        final ProductPageFragment2 fragment2 = (ProductPageFragment2) activity;
                        if (fragment2.database.isFavorite(fragment2.product.getId())) {
                            fragment2.database.removeFavorite(fragment2.product.getId());
                            fragment2.likeFab.setImageResource(SnackbarHelper.getFavoriteIcon());
                            fragment2.toolbarController.setFavorite(false);
                        } else {
                            fragment2.database.addFavorite(fragment2.product);
                            fragment2.likeFab.setImageResource(SnackbarHelper.getFavoriteFilledIcon());
                            fragment2.toolbarController.setFavorite(true);
                        }
                        fragment2.toolbarController.setCounts(fragment2.database.getFavoritesCount(), fragment2.database.getCartCount());
                        ((MainActivity) fragment2.activityCallbacks).updateBadgeCounts(fragment2.database.getFavoritesCount(), fragment2.database.getCartCount());
                        break;
                    case 7:
                        final ProductPageFragment3 fragment3 = (ProductPageFragment3) activity;
                        if (fragment3.database.isFavorite(fragment3.product.getId())) {
                            fragment3.database.removeFavorite(fragment3.product.getId());
                            fragment3.likeButton.setImageResource(SnackbarHelper.getFavoriteIcon());
                            fragment3.toolbarController.setFavorite(false);
                        } else {
                            fragment3.database.addFavorite(fragment3.product);
                            fragment3.likeButton.setImageResource(SnackbarHelper.getFavoriteFilledIcon());
                            fragment3.toolbarController.setFavorite(true);
                        }
                        fragment3.toolbarController.setCounts(fragment3.database.getFavoritesCount(), fragment3.database.getCartCount());
                        ((MainActivity) fragment3.activityCallbacks).updateBadgeCounts(fragment3.database.getFavoritesCount(), fragment3.database.getCartCount());
                        break;
                    // Placing default before cases 8 and 9 does not change matching: Java tries
                    // every case label first, so 8 and 9 still reach their own branches and only
                    // types without a label, such as 0 or 12, land here.
                    default:
                        final ProductPageFragment4 fragment4 = (ProductPageFragment4) activity;
                        if (fragment4.database.isFavorite(fragment4.product.getId())) {
                            fragment4.database.removeFavorite(fragment4.product.getId());
                            fragment4.likeButton.setImageResource(SnackbarHelper.getFavoriteIcon());
                            fragment4.toolbarController.setFavorite(false);
                        } else {
                            fragment4.database.addFavorite(fragment4.product);
                            fragment4.likeButton.setImageResource(SnackbarHelper.getFavoriteFilledIcon());
                            fragment4.toolbarController.setFavorite(true);
                        }
                        fragment4.toolbarController.setCounts(fragment4.database.getFavoritesCount(), fragment4.database.getCartCount());
                        ((MainActivity) fragment4.activityCallbacks).updateBadgeCounts(fragment4.database.getFavoritesCount(), fragment4.database.getCartCount());
                        break;
                    case 8:
                        // The like view of this fragment class is likeIcon.
                        final ProductPageFragment5 fragment5 = (ProductPageFragment5) activity;
                        if (fragment5.database.isFavorite(fragment5.product.getId())) {
                            fragment5.database.removeFavorite(fragment5.product.getId());
                            fragment5.likeIcon.setImageResource(SnackbarHelper.getFavoriteIcon());
                            fragment5.toolbarController.setFavorite(false);
                        } else {
                            fragment5.database.addFavorite(fragment5.product);
                            fragment5.likeIcon.setImageResource(SnackbarHelper.getFavoriteFilledIcon());
                            fragment5.toolbarController.setFavorite(true);
                        }
                        fragment5.toolbarController.setCounts(fragment5.database.getFavoritesCount(), fragment5.database.getCartCount());
                        ((MainActivity) fragment5.activityCallbacks).updateBadgeCounts(fragment5.database.getFavoritesCount(), fragment5.database.getCartCount());
                        break;
                    // Type 9 is ProductPageFragment6.
                    case 9:
                        final ProductPageFragment6 fragment6 = (ProductPageFragment6) activity;
                        if (fragment6.database.isFavorite(fragment6.product.getId())) {
                            fragment6.database.removeFavorite(fragment6.product.getId());
                            fragment6.likeButton.setImageResource(SnackbarHelper.getFavoriteIcon());
                            fragment6.toolbarController.setFavorite(false);
                        } else {
                            fragment6.database.addFavorite(fragment6.product);
                            fragment6.likeButton.setImageResource(SnackbarHelper.getFavoriteFilledIcon());
                            fragment6.toolbarController.setFavorite(true);
                        }
                        fragment6.toolbarController.setCounts(fragment6.database.getFavoritesCount(), fragment6.database.getCartCount());
                        ((MainActivity) fragment6.activityCallbacks).updateBadgeCounts(fragment6.database.getFavoritesCount(), fragment6.database.getCartCount());
                        break;
                }
                // Ends case 27 after the inner switch; without it the click would also fall
                // through into case 28 and go back.
                break;
            case 28:
                host.listener.onBackClick();
                break;
            // Any code above 28 or below 0 opens the cart.
            default:
                host.listener.onCartClick();
                break;
        }
    }
}
