/*
 * Handles a tap for a WishlistFragment, with the behaviour chosen by the kind fixed at
 * construction. Kind 0 gathers the wishlist adapter's items that pass ItemFilter(0) into a list
 * built by ListSupplier(0), then hands them to the fragment as a Product2 array for adding to the
 * cart. Every other kind forwards the tap to the owner's callbacks as a WishlistTabsFragment by
 * calling onCartClick.
 */
package app.ui;

import android.view.View;
import app.callbacks.NavigationCallbacks;

import catalog.Product2;
import app.ui.adapter.ItemFilter;
import app.ui.adapter.ListSupplier;
import app.ui.adapter.WishlistAdapter;

import java.util.stream.Collectors;

import java.util.ArrayList;

public final class ActionBarClickListener implements View.OnClickListener {
    public final WishlistFragment owner;
    /**
     * Selects the branch in onClick: 0 adds the filtered items to the cart, and any other value
     * routes to onCartClick.
     */
    public final int kind;

    public ActionBarClickListener(WishlistFragment wishlistFragment, int i) {
        this.kind = i;
        this.owner = wishlistFragment;
    }

    @Override
    public final void onClick(View view) {
        ArrayList list;
        switch (this.kind) {
            case 0:
                WishlistAdapter wishlistAdapter = this.owner.wishlistAdapter;
                if (wishlistAdapter != null) {
                    ArrayList arrayList = wishlistAdapter.items;
                    if (arrayList != null) {
                        // A null adapter or a null item list ends the click without touching the
                        // cart. Only items accepted by ItemFilter(0) are kept, and if none pass,
                        // an empty array is still passed to addProductsToCart.
                        list = (ArrayList) arrayList.stream().filter(new ItemFilter(0)).collect(Collectors.toCollection(new ListSupplier(0)));
                    } else {
                        list = null;
                    }
                    if (list != null) {
                        this.owner.addProductsToCart((Product2[]) list.toArray(new Product2[0]));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kinds 1, 2 and default behave identically. The cast requires owner.callbacks to
                // be a WishlistTabsFragment, and a null callbacks reference makes the tap a no-op.
                MarkerInterface navigationCallbacks = this.owner.callbacks;
                if (navigationCallbacks == null) {
                    return;
                }
                ((WishlistTabsFragment) navigationCallbacks).onCartClick();
                return;
            case 2:
                MarkerInterface navigationCallbacks2 = this.owner.callbacks;
                if (navigationCallbacks2 == null) {
                    return;
                }
                ((WishlistTabsFragment) navigationCallbacks2).onCartClick();
                return;
            default:
                MarkerInterface navigationCallbacks3 = this.owner.callbacks;
                if (navigationCallbacks3 == null) {
                    return;
                }
                ((WishlistTabsFragment) navigationCallbacks3).onCartClick();
                return;
        }
    }
}
