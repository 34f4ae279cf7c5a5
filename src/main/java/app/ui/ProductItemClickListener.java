/*
 * Restores a product the user removed, reinserting it into the host list at its former position
 * when clicked. Mode 0 treats the host as a RecentlyPurchasedFragment: it drops the product id
 * from the stored list of deleted ids, then reinserts the product. Any other mode treats the host
 * as a WishlistFragment: it adds the product back to the wishlist store, reinserts it and
 * refreshes the tabs' toolbar. A host of the wrong type for the mode throws ClassCastException.
 */
package app.ui;

import android.view.View;

import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
import catalog.Product2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A lambda-like clicklistener for adding a product back into displayable areas.
 */
public final class ProductItemClickListener implements View.OnClickListener {

    public final Product2 product;
    public final int position;
    public final androidx.fragment.app.u_2 host;

    public ProductItemClickListener(androidx.fragment.app.u_2 host, Product2 product, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.product = product;
        this.position = position;
    }

    public final int mode;

    public void onClick(View v) {
        switch(mode) {
            case 0:
                RecentlyPurchasedFragment recentlyPurchasedFragment = (RecentlyPurchasedFragment) host;
                Product2 product = this.product;
                int position = this.position;
                int previousSelectedItemPosition = RecentlyPurchasedFragment.STATE_NONE;
                long productId = product.getId();
                // The stored id list is read, edited and written back under the GuestCheckoutStore
                // class lock, so this does not interleave with other blocks holding that lock.
                synchronized (GuestCheckoutStore.class) {
                    ArrayList<Long> list = BadgeCounter.parseIdList(GuestCheckoutStore.readString("deleted_recently_purchased_products", null));
                    // Nothing is written when the stored list is missing or empty. Otherwise the
                    // remaining ids are sorted and saved back as JSON.
                    if (list != null && !list.isEmpty()) {
                        list.remove(Long.valueOf(productId));
                        Collections.sort(list);
                        GuestCheckoutStore.saveString("deleted_recently_purchased_products", new Gson().toJson(list));
                    }
                }
                recentlyPurchasedFragment.showEmptyState(false);
                // position must lie between 0 and the current list size, or add throws
                // IndexOutOfBoundsException.
                recentlyPurchasedFragment.recentlyPurchasedProducts.add(position, product);
                recentlyPurchasedFragment.adapter.f(position);
                break;
            default:
                WishlistFragment wishlistFragment = (WishlistFragment) host;
                wishlistFragment.wishlistStore.addToWishlist(this.product);
                wishlistFragment.showEmptyState(false);
                ArrayList<Product2> products = wishlistFragment.loadedProducts;
                int position2 = this.position;
                products.add(position2, this.product);
                wishlistFragment.wishlistAdapter.f(position2);
                MarkerInterface callbacks = wishlistFragment.callbacks;
                // The toolbar refresh runs only when callbacks is set, and it assumes callbacks is
                // a WishlistTabsFragment.
                if (callbacks != null) {
                    WishlistTabsFragment wishlistTabsFragment = (WishlistTabsFragment) callbacks;
                    wishlistTabsFragment.refreshToolbar();
                }
                break;
        }
    }
}
