/*
 * Holds the views of one cart item row in an order overview list; all setup happens in the
 * constructor. It looks up the image, name, quantity, variant and price views and gives them the
 * regular font, with the semi-bold font on the price. It styles the original-price text and its
 * background stroke in the configured original-price color, then hides that text. Row clicks go to
 * a ViewClickListener that receives this holder. The adapter reference lets ImageLoadListener2
 * (kind 0) reach the adapter's clickListener from this holder.
 */
package app.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;

public final class CartItemViewHolder2 extends recycler.BaseViewHolder {

    /**
     * Outer adapter; code that holds only this view holder reaches the adapter's clickListener
     * through this field.
     */
    public final OrderOverviewAdapter adapter;
    public final ImageView image;

    public final TextView productName;

    public final TextView quantityTitle;

    public final TextView variantTitle;

    public final TextView price;

    public CartItemViewHolder2(OrderOverviewAdapter orderOverviewAdapter, View view) {
        super(view);
        this.adapter = orderOverviewAdapter;
        this.image = (ImageView) view.findViewById(R.id.image);
        this.productName = (TextView) view.findViewById(R.id.product_name);
        this.quantityTitle = (TextView) view.findViewById(R.id.quantity_title);
        this.variantTitle = (TextView) view.findViewById(R.id.variant_title);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.price_container);
        TextView textView = (TextView) view.findViewById(R.id.original_price);
        this.price = (TextView) view.findViewById(R.id.price);
        this.productName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.quantityTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.variantTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        textView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        textView.setTextColor(AppConfigHelper.getOriginalPriceTextColor(textView.getContext()));
        // mutate() gives this view its own copy of the drawable state, so changing the stroke does
        // not alter other views that share the same background resource; the cast requires the
        // background to be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
        // The stroke width is a dimension resource truncated to whole pixels, and it uses the same
        // configured color as the text.
        gradientDrawable.setStroke((int) textView.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceTextColor(textView.getContext()));
        // 8 is View.GONE; the original-price view is not stored in a field, so this holder never
        // shows it again.
        textView.setVisibility(8);
        // The listener is given this holder, the code 0 and the root view, so a tap anywhere on
        // the row triggers it.
        view.setOnClickListener(new ViewClickListener(this, 0, view));
    }
}
