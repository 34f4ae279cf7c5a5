/*
 * Click listener that, on each tap, calls WishlistFragment.loadWishlistProducts with the position
 * and item list captured at construction, and both kinds make the same call. The ArrayList is held
 * by reference, so the fragment receives the list's contents as they are at click time.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final WishlistFragment owner;
    public final ArrayList items;
    public final int position;
    public final int kind;

    public RemoveItemClickListener(WishlistFragment wishlistFragment, ArrayList arrayList, int i, int i2) {
        this.kind = i2;
        this.owner = wishlistFragment;
        this.items = arrayList;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = WishlistFragment.INITIAL_INDEX;
                this.owner.loadWishlistProducts(this.position, this.items);
                return;
            default:
                int i2 = WishlistFragment.INITIAL_INDEX;
                this.owner.loadWishlistProducts(this.position, this.items);
                return;
        }
    }
}
