/*
 * Drops the last entry of the owning product list fragment's loaded products and tells its adapter
 * that this position went away. Every type value runs the same code.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Removes the last item from the product list and notifies the adapter.
 */
public final class DeferredItemRemover implements Runnable {

    public final int type;
    public final ProductListLoadCallback owner;

    public DeferredItemRemover(ProductListLoadCallback callback, int type) {
        this.type = type;
        this.owner = callback;
    }

    @Override
    public final void run() {

        int type = this.type;
        ProductListLoadCallback callback = this.owner;

        switch (type) {
            default:
            case 0:
            case 1: {

                ProductListFragment fragment = callback.fragment;
                ArrayList products = fragment.loadedProducts;
                // The list must not be empty, or remove(-1) throws. With 5 items, index 4 is
                // removed and the new size 4 is the position notified.
                products.remove(products.size() - 1);
                fragment.productsAdapter.notifyItemRemoved(fragment.loadedProducts.size());
            }
        }
    }
}
