/*
 * Click handler whose three kinds each forward their captured values to an owner. Kind 0 asks a
 * MainActivity to resolve a pair of strings. Kind 1 submits an order from an OrderDetailsFragment
 * with a context and a checkout callback. Any other kind puts two cart items back in a
 * ShoppingCartFragment. The fields are untyped and cast back only on click, so the owner and
 * values must match kind.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;

import callbacks.CheckoutCallbackAction;

import app.ui.OrderDetailsFragment;
import app.ui.ShoppingCartFragment;

public final class ViewActionListener implements View.OnClickListener {
    // Selects which of the captured actions runs on click.
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ViewActionListener(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                ((MainActivity) this.owner).resolveUrl((String) this.first, (String) this.second);
                return;
            case 1:
                int baseRequestCode = OrderDetailsFragment.baseRequestCode;
                ((OrderDetailsFragment) this.owner).submitOrder((Context) this.first, (CheckoutCallbackAction) this.second);
                return;
            default:
                ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.owner;
                CartItem oldItem = (CartItem) this.first;
                CartItem newItem = (CartItem) this.second;
                // Undoes the removal of the last cart line: the removed item and the first gift go back in.
                shoppingCartFragment.cartDatabase.addItem(oldItem);
                shoppingCartFragment.cartDatabase.addItem(newItem);
                shoppingCartFragment.setEmptyCartState(false);
                shoppingCartFragment.syncCartWithLoadedData(shoppingCartFragment.loadedProductVariants, shoppingCartFragment.loadedGifts);
                return;
        }
    }
}
