/*
 * Runnable that removes the last entry of loadedProducts in the callback's ProductListFragment,
 * then tells productsAdapter which position went away. Both kind values run the same steps.
 */
package app.ui;

// Removes the last item of the loaded products and notifies the adapter
public final class RemoveLastItemTask implements Runnable {

    public final int kind;
    public final ProductListLoadCallback owner;

    public RemoveLastItemTask(ProductListLoadCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProductListFragment fragment;
        switch (this.kind) {
            case 0:
                ProductListLoadCallback loadCallback = this.owner;
                fragment = loadCallback.fragment;
                // loadedProducts must not be empty; with size 0, remove(-1) throws
                // IndexOutOfBoundsException.
                fragment.loadedProducts.remove(fragment.loadedProducts.size() - 1);
                // 通知相应位置的 item 被移除了
                fragment.productsAdapter.notifyItemRemoved(fragment.loadedProducts.size());
                return;
            default:
                ProductListLoadCallback callback = this.owner;
                fragment = callback.fragment;
                fragment.loadedProducts.remove(fragment.loadedProducts.size() - 1);
                fragment.productsAdapter.notifyItemRemoved(fragment.loadedProducts.size());
        }
    }
}
