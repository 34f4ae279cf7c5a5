/*
 * Holds the views of one delivery-method row in the checkout list and styles all three text views
 * with the regular typeface. Taps anywhere on the row container go through a ClickDispatcher that
 * receives action code 6 and this holder. The owning CheckoutMethodAdapter is kept in a public
 * field next to the views.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import app.dialogs.ClickDispatcher;
import recycler.BaseViewHolder;

public final class DeliveryMethodViewHolder extends BaseViewHolder {

    public static final int DEFAULT = 0;
    public final CheckoutMethodAdapter adapter;
    public final ImageButton checkedIcon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;

    public DeliveryMethodViewHolder(CheckoutMethodAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // The container is kept only as a local because the click listener is the only thing that
        // uses it.
        LinearLayout container = itemView.findViewById(R.id.delivery_method_container);
        checkedIcon = itemView.findViewById(R.id.checked_icon);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        price = itemView.findViewById(R.id.price);

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        subtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The action code selects which handler the dispatcher runs
        container.setOnClickListener(new ClickDispatcher(6, this));
    }
}
