package callbacks;

import android.view.View;

import catalog.Product2;

/**
 * The page behind a WishlistAdapter (the wishlist and the recently purchased products): it adds
 * products to the cart, opens and deletes them, and knows which products are in the cart.
 */
public interface CartStore {

    /** Adds the product to the cart; with fetchFirst its variants are loaded first. */
    void onWishlistItemToggled(Product2 product, boolean fetchFirst);

    /** Opens the product page, sharing the image with the given transition name. */
    void onItemClicked(Product2 product, String transitionName, int position, View view);

    /** The product at the position was swiped away. */
    void onItemDeleted(int position, Product2 product);

    /** The image at the position is ready again after the product page closed. */
    void onPageRestored(int position);

    /** Whether the product is in the cart. */
    boolean isInWishlist(long productId);
}
