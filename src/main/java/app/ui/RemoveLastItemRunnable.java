/*
 * Drops the last entry of loadedProducts on the ProductListFragment reached through a
 * SearchCallback, then passes the list's new size to g on that fragment's productsAdapter. Both
 * classId branches run identical code, so the id changes nothing.
 */
package app.ui;

import java.util.ArrayList;

public final class RemoveLastItemRunnable implements Runnable {
    public final int classId;
    public final SearchCallback callback;

    public RemoveLastItemRunnable(SearchCallback searchCallback, int i) {
        this.classId = i;
        this.callback = searchCallback;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                SearchCallback searchCallback = this.callback;
                ProductListFragment productsOverviewFragment = searchCallback.fragment;
                ArrayList arrayList = productsOverviewFragment.loadedProducts;
                // Needs a non-empty list, since an empty one makes remove(-1) throw
                // IndexOutOfBoundsException. Example: with 21 entries, index 20 is removed and g
                // receives 20.
                arrayList.remove(arrayList.size() - 1);
                searchCallback.fragment.productsAdapter.g(searchCallback.fragment.loadedProducts.size());
                break;
            default:
                SearchCallback searchCallback2 = this.callback;
                ProductListFragment productsOverviewFragment2 = searchCallback2.fragment;
                ArrayList arrayList2 = productsOverviewFragment2.loadedProducts;
                arrayList2.remove(arrayList2.size() - 1);
                searchCallback2.fragment.productsAdapter.g(searchCallback2.fragment.loadedProducts.size());
                break;
        }
    }
}
