/*
 * Click handler that, on any click, asks the OrderDetailsFragment it was built with to check
 * payment status, passing the stored context and both strings.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {

    public final Context context;
    public final String firstValue;
    public final String secondValue;

    public final int mode;
    public final OrderDetailsFragment target;

    public ActionClickListener2(OrderDetailsFragment target, Context context, String firstValue, String secondValue, int mode) {

        this.mode = mode;
        this.target = target;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so mode 0 and every other mode reach
        // checkPaymentStatus with identical arguments.
        switch (mode) {
            case 0:
                target.checkPaymentStatus(context, firstValue, secondValue);
                break;

            default:
                target.checkPaymentStatus(context, firstValue, secondValue);
                break;
        }
    }
}
