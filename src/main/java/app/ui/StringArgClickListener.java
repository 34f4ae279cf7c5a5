/*
 * Click handler that passes its CheckoutFragment's context and two stored strings to one fragment
 * method. Types 1 and 2 call loadPaymentMethods, while 0 and any other value call
 * fetchPaymentStatus.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class StringArgClickListener implements View.OnClickListener {

    public final CheckoutFragment owner;
    public final Context context;
    public final String first, second;
    public final int type;

    public StringArgClickListener(CheckoutFragment owner, Context context, String first, String second, int type) {
        this.type = type;
        this.owner = owner;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> owner.fetchPaymentStatus(context, first, second);
            case 1 -> owner.loadPaymentMethods(context, first, second);
            case 2 -> owner.loadPaymentMethods(context, first, second);
            default -> owner.fetchPaymentStatus(context, first, second);
        }
    }
}
