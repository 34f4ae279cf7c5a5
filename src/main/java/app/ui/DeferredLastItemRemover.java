/*
 * Drops the last loaded product of the fragment reached through a ProductListCallback and tells
 * the adapter about it. Every type value runs the same code.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Removes the last item from the product list and notifies the adapter.
 */
public final class DeferredLastItemRemover implements Runnable {

    public final int type;
    public final ProductListCallback owner;

    public DeferredLastItemRemover(ProductListCallback callback, int type) {
        this.type = type;
        this.owner = callback;
    }

    @Override
    public final void run() {

        int type = this.type;
        ProductListCallback callback = this.owner;

        switch (type) {
            default:
            case 0:
            case 1: {

                ProductListFragment fragment = callback.fragment;
                ArrayList products = fragment.loadedProducts;
                // The list must not be empty. Example: with 3 items, index 2 is removed, then
                // position 2, the new size, is notified.
                products.remove(products.size() - 1);
                fragment.productsAdapter.notifyItemRemoved(fragment.loadedProducts.size());
            }
        }
    }
}
