package app.listeners;

import android.view.View;

import app.productoption.ProductSection;

import catalog.Product2;

import f3.HomePosition;

/**
 * The page behind a row of product cards (ProductAdapter: featured, recently viewed and
 * recommended products): it opens a product, toggles it on the wishlist and is told when a
 * card's image has loaded.
 */
public interface ProductActionListener {

    /** Opens the product page, sharing the card's image with the given URL. */
    void onProductClick(Product2 product, String imageUrl, int position, View view, ProductSection section,
                        HomePosition homePosition);

    /** Whether the product is on the wishlist. */
    boolean isInWishlist(long productId);

    /** Adds the product to the wishlist, or removes it. */
    void onWishlistClick(Product2 product);

    /** The image of the card at the position has loaded (or failed). */
    void onItemImageLoaded(int position, ProductSection section, HomePosition homePosition);
}
