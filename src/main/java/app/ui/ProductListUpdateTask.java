package app.ui;

import java.util.ArrayList;

/**
 * Posted when a page of the product list by ids has arrived or failed (kinds 0 and 1): the loading
 * row at the end of the list goes away.
 */
public final class ProductListUpdateTask implements Runnable {

    public final ProductListCallback callback;
    public final int kind;

    public ProductListUpdateTask(ProductListCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProductListFragment fragment = callback.fragment;
        ArrayList products = fragment.loadedProducts;
        products.remove(products.size() - 1);
        fragment.productsAdapter.notifyItemRemoved(products.size());
    }
}
