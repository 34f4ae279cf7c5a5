/*
 * Runnable that grows a ProductListFragment's loadedProducts list by one null entry and passes
 * that entry's position to the fragment's ProductOverviewAdapter through its f method. The kind
 * stored at construction does not change the behaviour, since every branch runs the same steps.
 */
package app.ui;

import app.ui.adapter.ProductOverviewAdapter;

public final class AppendPlaceholderRunnable implements Runnable {
    public final ProductListFragment owner;
    public final int kind;

    public AppendPlaceholderRunnable(ProductListFragment productsOverviewFragment, int i) {
        this.kind = i;
        this.owner = productsOverviewFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProductListFragment productsOverviewFragment = this.owner;
                // The null is added before the index is computed, so size() - 1 is the new
                // element's position: with 20 loaded products, the null lands at index 20 and
                // f(20) is called.
                productsOverviewFragment.loadedProducts.add(null);
                // productsAdapter is dereferenced without a null check, so it must be set before
                // this runs.
                ProductOverviewAdapter productsAdapter = productsOverviewFragment.productsAdapter;
                productsAdapter.f(productsOverviewFragment.loadedProducts.size() - 1);
                return;
            case 1:
                ProductListFragment productsOverviewFragment2 = this.owner;
                productsOverviewFragment2.loadedProducts.add(null);
                ProductOverviewAdapter productsAdapter2 = productsOverviewFragment2.productsAdapter;
                productsAdapter2.f(productsOverviewFragment2.loadedProducts.size() - 1);
                return;
            case 2:
                ProductListFragment productsOverviewFragment3 = this.owner;
                productsOverviewFragment3.loadedProducts.add(null);
                ProductOverviewAdapter productsAdapter3 = productsOverviewFragment3.productsAdapter;
                productsAdapter3.f(productsOverviewFragment3.loadedProducts.size() - 1);
                return;
            default:
                ProductListFragment productsOverviewFragment4 = this.owner;
                productsOverviewFragment4.loadedProducts.add(null);
                ProductOverviewAdapter productsAdapter4 = productsOverviewFragment4.productsAdapter;
                productsAdapter4.f(productsOverviewFragment4.loadedProducts.size() - 1);
                return;
        }
    }
}
