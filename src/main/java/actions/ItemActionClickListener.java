package actions;

import android.view.View;

import app.briritia.briritia.app.model.CartItem;
import app.ui.ShoppingCartFragment;

/**
 * The undo action after the last regular cart item was removed (kind 2), which also cleared the
 * gift: both go back into the cart, and the cart page shows them again.
 */
public final class ItemActionClickListener implements View.OnClickListener {

    public final ShoppingCartFragment fragment;
    public final CartItem removedItem;
    public final CartItem gift;
    public final int kind;

    public ItemActionClickListener(ShoppingCartFragment fragment, CartItem removedItem, CartItem gift, int kind) {
        this.fragment = fragment;
        this.removedItem = removedItem;
        this.gift = gift;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.cartDatabase.addItem(removedItem);
        fragment.cartDatabase.addItem(gift);
        fragment.setEmptyCartState(false);
        if (fragment.loadedProductVariants != null && fragment.loadedGifts != null) {
            fragment.syncCartWithLoadedData(fragment.loadedProductVariants, fragment.loadedGifts);
        }
        fragment.updateTotals();
        fragment.updateGiftHeader();
    }
}
