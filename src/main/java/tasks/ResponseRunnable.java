package tasks;

import app.ui.ContentLoadCallback;
import app.ui.ProductListFragment;
import app.ui.ProductListLoadCallback;
import app.ui.SearchCallback;
import app.util.concurrent.GuardedExecutor;

import catalog.ProductSearchResponse;

import content.Lookbook;

import network.ApiResponse;

/**
 * Work posted after a response, told apart by kind:
 * 4 to 7 - a page of products arrived for the product list (4 a category, 5 a brand, 6 a lookbook, 7 a
 *     search): it is appended to the list, and the title, item count and empty state follow (a
 *     lookbook comes whole, with its products);
 * 8 - a command of a GuardedExecutor, which runs only while the executor is not shut down.
 */
public final class ResponseRunnable implements Runnable {

    public final Object owner;
    public final int kind;
    public final Object argument;

    public ResponseRunnable(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            case 5:
                showPage(((ProductListLoadCallback) owner).fragment);
                return;
            case 6:
                showLookbook((ProductListFragment) ((ContentLoadCallback) owner).fragment);
                return;
            case 7:
                showPage(((SearchCallback) owner).fragment);
                return;
            default:
                // The flag may have flipped since the command was handed over.
                if (!((GuardedExecutor) owner).shutdown.get()) {
                    ((Runnable) argument).run();
                }
        }
    }

    /** A lookbook comes in one answer, with all its products: nothing more is loaded after it. */
    private void showLookbook(ProductListFragment fragment) {
        Lookbook lookbook = (Lookbook) ((ApiResponse) argument).body;
        fragment.productsListFinished = true;
        if (lookbook.getProducts() != null) {
            fragment.loadedProducts.addAll(lookbook.getProducts());
        }
        fragment.productsAdapter.notifyDataSetChanged();
        fragment.totalItemsCount = fragment.loadedProducts.size();
        fragment.updateTitle(fragment.toolbarTitle);
        fragment.updateItemsCount(fragment.totalItemsCount);
        fragment.showNoProducts(fragment.loadedProducts.isEmpty());
    }

    private void showPage(ProductListFragment fragment) {
        ProductSearchResponse page = (ProductSearchResponse) ((ApiResponse) argument).body;
        fragment.loadedProducts.addAll(page.getProducts());
        fragment.productsAdapter.notifyDataSetChanged();
        fragment.totalItemsCount = page.getNumberOfProducts();
        fragment.updateTitle(fragment.toolbarTitle);
        fragment.updateItemsCount(fragment.totalItemsCount);
        fragment.showNoProducts(fragment.loadedProducts.isEmpty() && fragment.productsListFinished);
    }
}
