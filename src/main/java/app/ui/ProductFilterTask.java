/*
 * Appends one page of products from an ApiResponse to the owner's ProductListFragment, then
 * refreshes the adapter, title and item count. When ordered is true, it walks ids from start for
 * up to count positions and keeps products in id order. Otherwise it appends the response body as
 * it came.
 */
package app.ui;

import network.ApiResponse;
import catalog.Product2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A runnable that adds a page of loaded products to the products overview.
 */
public final class ProductFilterTask implements Runnable {

    public final ProductListCallback owner;
    public final Boolean ordered;
    public final int count;
    public final int start;
    public final long[] ids;
    public final ApiResponse response;

    public ProductFilterTask(ProductListCallback owner, Boolean ordered, int count,
                      int start, long[] ids, ApiResponse response) {
        this.owner = owner;
        this.ordered = ordered;
        this.count = count;
        this.start = start;
        this.ids = ids;
        this.response = response;
    }

    public void run() {

        final ProductListFragment f = owner.fragment;
        final Boolean ordered = this.ordered;
        final long[] ids = this.ids;
        final ApiResponse body = response;

        // When ordered, add the products in the order of their ids.
        if (ordered != null && ordered) {
            final ArrayList<Product2> results = new ArrayList<>();
            final int s = start;
            for (int i = 0; i < count; i++) {
                int pos = s + i;
                // The page is cut off at the end of ids: with start 18, count 5 and 20 ids, only
                // positions 18 and 19 are looked up.
                if (pos >= ids.length) {
                    break;
                }
                long value = ids[pos];
                // Ids with no matching product in the body are skipped silently. The nested scan
                // costs about count times body size.
                for (Product2 it : (ArrayList<Product2>) body.body) {
                    if (value == it.getId()) {
                        results.add(it);
                        break;
                    }
                }
            }
            f.loadedProducts.addAll(results);
        } else {
            f.loadedProducts.addAll((Collection) body.body);
        }

        f.productsAdapter.d();
        // The total is the length of the whole ids array, not the number of products loaded so
        // far.
        f.totalItemsCount = ids.length;
        f.updateTitle(f.toolbarTitle);
        f.updateItemsCount(f.totalItemsCount);

        // "No products" shows only when nothing is loaded and the list is marked finished.
        if (f.loadedProducts.isEmpty() && f.productsListFinished) {
            f.showNoProducts(true);
        }
    }
}
