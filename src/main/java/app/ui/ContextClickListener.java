/*
 * Holds one set of payment-order arguments captured at construction. On each click it passes
 * exactly those strings, that flag and that map reference to owner.createPaymentOrder. The order
 * therefore uses the values known when the listener was built, not anything read at click time.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.Map;

public final class ContextClickListener implements View.OnClickListener {
    public final Context context;
    public final Map extras;
    public final boolean flag;
    public final String firstText;
    public final String fourthText;
    public final CheckoutFragment owner;
    public final String secondText;
    public final String thirdText;

    public ContextClickListener(CheckoutFragment owner, Context context, String firstText, String secondText, String thirdText, String fourthText, boolean flag, Map extras) {
        this.owner = owner;
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.flag = flag;
        this.extras = extras;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored and every click repeats the identical call, so two taps call
        // createPaymentOrder twice.
        this.owner.createPaymentOrder(this.context, this.firstText, this.secondText, this.thirdText, this.fourthText, this.flag, this.extras);
    }
}
