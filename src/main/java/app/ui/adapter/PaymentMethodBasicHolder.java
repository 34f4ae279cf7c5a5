/*
 * View holder for a payment method row that has no nested options. The constructor looks up the
 * check icon, title and icon views once, sets the title's regular typeface, and makes the whole
 * row container clickable. The owning adapter is kept in listener.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;

import recycler.BaseViewHolder;
import fonts.FontUtils;
import fonts.FontWeight;

public final class PaymentMethodBasicHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CheckoutMethodAdapter listener;
    public final ImageButton checkedIcon;
    public final TextView title;
    public final ImageView icon;

    public PaymentMethodBasicHolder(CheckoutMethodAdapter checkoutMethodAdapter, View container) {
        super(container);
        this.listener = checkoutMethodAdapter;
        // The container is needed only to attach the click handler, so it is not kept as a field.
        LinearLayout paymentMethodContainer = container.findViewById(R.id.payment_method_container);
        this.checkedIcon = container.findViewById(R.id.checked_icon);
        this.title = container.findViewById(R.id.title);
        this.icon = container.findViewById(R.id.icon);

        this.title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // The handler goes on the whole row container, not on the check icon, so a tap anywhere in
        // the row is dispatched with this holder.
        paymentMethodContainer.setOnClickListener(new ClickDispatcher(16, this));
    }
}
