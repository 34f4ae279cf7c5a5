/*
 * Handles two product page buttons through a mode fixed at construction. Mode 0 toggles the loaded
 * product in the wishlist, and any other mode opens the cart through the main activity. The toggle
 * checks the product's membership in the fragment's database, adds or removes it, then switches
 * the like button icon and the toolbar's liked state to match.
 */
package productpage;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

import helpers.SnackbarHelper;

/**
 * Mode 0 toggles the current product in the wishlist; any other mode opens the cart.
 */
public final class WishlistClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductPageFragment2 fragment;

    public WishlistClickListener(ProductPageFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // With no product loaded, a tap in mode 0 changes nothing, not even the counts.
                if(fragment.product!=null){
                    if(fragment.database.isInWishlist(fragment.product.getId())){
                        fragment.database.removeFromWishlist(fragment.product.getId());
                        fragment.likeFab.setImageResource(SnackbarHelper.getUnlikedIcon());
                        fragment.toolbarController.setLiked(false);
                    } else{
                        fragment.database.addToWishlist(fragment.product);
                        fragment.likeFab.setImageResource(SnackbarHelper.getLikedIcon());
                        fragment.toolbarController.setLiked(true);
                    }
                    // Counts are re-read from the database after the change, so the toolbar and
                    // the activity badges both show the new wishlist total alongside the cart
                    // total.
                    fragment.toolbarController.updateCounts(fragment.database.getWishlistCount(), fragment.database.getCartCount());
                    ((MainActivity) fragment.activityCallbacks).updateBadgeCounts(fragment.database.getWishlistCount(),fragment.database.getCartCount());
                }
                break;

            default:
                ((MainActivity) fragment.activityCallbacks).openCart();
                break;
        }
    }
}
