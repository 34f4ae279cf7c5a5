/*
 * Click listener that, on each tap, passes the Set captured at construction to
 * ShoppingCartFragment.loadProducts, and both kinds make the same call. Because the set is held by
 * reference, entries added or removed before the tap are included.
 */
package app.ui;

import android.view.View;

import java.util.Set;

public final class SelectionClickListener implements View.OnClickListener {
    public final ShoppingCartFragment owner;
    public final Set selectedItems;
    public final int kind;

    public SelectionClickListener(ShoppingCartFragment shoppingCartFragment, Set set, int i) {
        this.kind = i;
        this.owner = shoppingCartFragment;
        this.selectedItems = set;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ShoppingCartFragment.DEFAULT_INDEX;
                this.owner.loadProducts(this.selectedItems);
                return;
            default:
                int i2 = ShoppingCartFragment.DEFAULT_INDEX;
                this.owner.loadProducts(this.selectedItems);
                return;
        }
    }
}
