/*
 * Row holder for an order item: it finds the image, name, quantity, variant and price views and
 * sets their typefaces. It colors the original price text with the configured original-price color
 * and draws that same color as a stroke on the view's background.
 */
package app.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.AppConfigHelper;
import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public final class ProductViewHolder4 extends BaseViewHolder {

    public final TextView price;
    public final TextView originalPrice;
    public final TextView variantTitle;
    public final TextView quantityTitle;
    public final OrderItemsAdapter owner;
    public final TextView productName;
    public final ImageView image;

    public ProductViewHolder4(OrderItemsAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.owner = adapter;
        image = itemView.findViewById(R.id.image);
        productName = itemView.findViewById(R.id.product_name);
        quantityTitle = itemView.findViewById(R.id.quantity_title);
        variantTitle = itemView.findViewById(R.id.variant_title);
        LinearLayout priceContainer = itemView.findViewById(R.id.price_container);
        originalPrice = itemView.findViewById(R.id.original_price);
        price = itemView.findViewById(R.id.price);
        originalPrice.setTextColor(AppConfigHelper.getOriginalPriceTextColor(originalPrice.getContext()));

        // mutate() gives this view its own drawable state, so changing the stroke does not alter
        // other views built from the same background. The cast requires the original price
        // background to be a GradientDrawable, and the stroke width comes from
        // price_strikethrough_size.
        GradientDrawable background = (GradientDrawable) originalPrice.getBackground().mutate();
        background.setStroke((int) originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceTextColor(originalPrice.getContext()));

        productName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        quantityTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        variantTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    }
}
