/*
 * Checkout listener for the shopping cart. When cartProducts holds at least one entry, it calls
 * ShoppingCartFragment.startCheckout with the captured context, passing false for kind 0 and true
 * for any other kind. With an empty cart, the tap does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ShoppingCartFragment owner;
    public final Context context;
    public final int kind;

    public ConfirmClickListener(ShoppingCartFragment shoppingCartFragment, Context context, int i) {
        this.kind = i;
        this.owner = shoppingCartFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (!this.owner.cartProducts.isEmpty()) {
                    this.owner.startCheckout(this.context, false);
                    return;
                }
                return;
            default:
                if (!this.owner.cartProducts.isEmpty()) {
                    this.owner.startCheckout(this.context, true);
                    return;
                }
                return;
        }
    }
}
