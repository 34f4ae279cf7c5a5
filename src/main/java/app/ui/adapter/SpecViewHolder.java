/*
 * Holds the views of one spec row: an icon, a value text, and an original and current price, each
 * given a fixed typeface. The whole row view gets an ActionClickListener built from this holder
 * and action 5. The owning ItemAdapter is kept in a public field.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class SpecViewHolder extends BaseViewHolder {

    public static final int DEFAULT = 0;

    public final ItemAdapter adapter;

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView value;
    public final TextView originalPrice;
    public final TextView price;

    public SpecViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        container = itemView.findViewById(R.id.container);
        icon = itemView.findViewById(R.id.icon);
        value = itemView.findViewById(R.id.value);
        LinearLayout priceContainer = itemView.findViewById(R.id.price_container);
        originalPrice = itemView.findViewById(R.id.original_price);
        price = itemView.findViewById(R.id.price);

        value.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // The listener takes the holder first and the action number second, unlike
        // ClickDispatcher, which takes the code first.
        itemView.setOnClickListener(new ActionClickListener(this, 5));
    }
}
