/*
 * Holds one dropdown-style option row: the chosen value text, a variant icon, and original and
 * current price labels, with a down-arrow icon and a ClickHandler on the row container. Fonts, the
 * original-price color and its outline are set once here; ProductOptionAdapter changes only text,
 * visibility and images on bind.
 */
package app.productoption;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.ClickHandler;
import app.core.AppConfigHelper;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

public final class VariantViewHolder extends BaseViewHolder {
    public final ProductOptionAdapter adapter;
    public final ImageView icon;
    public final TextView originalPrice;
    public final TextView price;
    public final TextView value;

    public VariantViewHolder(ProductOptionAdapter productOptionAdapter, View view) {
        super(view);
        this.adapter = productOptionAdapter;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.value = (TextView) view.findViewById(R.id.value);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.price_container);
        this.originalPrice = (TextView) view.findViewById(R.id.original_price);
        this.price = (TextView) view.findViewById(R.id.price);
        ((ImageButton) view.findViewById(R.id.arrow_icon)).setImageResource(R.drawable.icon_triangular_down);
        this.originalPrice.setTextColor(AppConfigHelper.getOriginalPriceTextColor(this.originalPrice.getContext()));
        ((GradientDrawable) this.originalPrice.getBackground().mutate()).setStroke((int) this.originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceTextColor(this.originalPrice.getContext()));
        // Alignment follows showAllVariants as it stands when the holder is created; changing the
        // flag later does not affect existing rows.
        this.value.setGravity(productOptionAdapter.showAllVariants ? 17 : 8388627);
        this.value.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        constraintLayout.setOnClickListener(new ClickHandler(3, this));
    }
}
