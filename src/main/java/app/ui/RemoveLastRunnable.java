/*
 * Runnable that removes the last entry of the WishlistFragment's loadedProducts and passes the new
 * size to wishlistAdapter.g; both modes do the same thing.
 */
package app.ui;

import java.util.ArrayList;

public final class RemoveLastRunnable implements Runnable {
    public final CartLoadCallback owner;
    public final int mode;

    public RemoveLastRunnable(CartLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                WishlistFragment fragment = owner.cartFragment;
                ArrayList list = fragment.loadedProducts;
                // The list must not be empty, or remove(-1) throws IndexOutOfBoundsException. The
                // size afterwards equals the removed index: with 5 items, index 4 is removed and 4
                // is passed to g.
                list.remove(list.size() - 1);
                fragment.wishlistAdapter.g(fragment.loadedProducts.size());
                break;
            }
            default: {
                WishlistFragment fragment = owner.cartFragment;
                ArrayList list = fragment.loadedProducts;
                list.remove(list.size() - 1);
                fragment.wishlistAdapter.g(fragment.loadedProducts.size());
                break;
            }
        }
    }
}
