/*
 * Merges a set of loaded products into a RecentlyPurchasedFragment's list and refreshes it. Mode 0
 * inserts the items at the front in the set's iteration order, and any other mode appends them.
 * After the adapter is notified through d, the empty state is hidden when the list has entries. It
 * is shown only once isOrdersByIdsFinished is set.
 */
package app.ui;

import catalog.Product2;

import java.util.LinkedHashSet;

/**
 * Adds loaded items to the recently purchased list and refreshes the empty state.
 */
public final class ItemsInserter implements Runnable {

    public final RecentlyPurchasedFragment fragment;
    public final LinkedHashSet<Product2> items;

    public ItemsInserter(final RecentlyPurchasedFragment fragment, final LinkedHashSet<Product2> items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    public final int mode;

    public void run() {
        switch(mode) {
            case 0:
                fragment.recentlyPurchasedProducts.addAll(0, items);
                fragment.adapter.d();

                if (!fragment.recentlyPurchasedProducts.isEmpty()) {
                    fragment.showEmptyState(false);
                } else if (fragment.isOrdersByIdsFinished) {
                    fragment.showEmptyState(true);
                }
                break;
            default:
                fragment.recentlyPurchasedProducts.addAll(items);
                fragment.adapter.d();
                if (!fragment.recentlyPurchasedProducts.isEmpty()) {
                    fragment.showEmptyState(false);
                } else if (fragment.isOrdersByIdsFinished) {
                    fragment.showEmptyState(true);
                }
                break;
        }
    }


}
