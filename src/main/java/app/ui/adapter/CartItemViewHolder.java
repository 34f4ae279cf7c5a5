/*
 * Binds one product row that has a quantity stepper and an add-to-cart button, next to the
 * inherited firstBadge, secondBadge, originalPrice and price views. The constructor looks up the
 * views, styles the sale badge and fonts, and attaches three QuantityClickListener instances. bind
 * then reads the Product2 at the bound position from the adapter's items list and shows its
 * quantity, rating, name, brand and cart state. bind reads the same quantity field that the
 * listener changes, so a rebind shows the stepper's latest value.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.AppConfigHelper;
import app.receiver.ColorLoader;
import app.receiver.DrawableLoader;
import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import catalog.Product2;
import progress.ProgressIndicator;
import fonts.FontUtils;
import fonts.FontWeight;

/**
 * ViewHolder for a product item with a quantity selector and an add to cart button.
 */
public final class CartItemViewHolder extends ProductViewHolder5
{
    public final ApptonizeRatingBar ratingBar;
    public final TextView quantityText;
    public final FrameLayout addToCartContainer;
    public final Button addToCartButton;
    public final ProgressIndicator addToCartProgress;
    public final TextView brandText;
    public final TextView titleText;
    /**
     * Kept so that bind and QuantityClickListener can reach the adapter's items,
     * hasLookbookHeader, lastBoundId and listener.
     */
    public final ProductOverviewAdapter adapter9;

    public CartItemViewHolder (ProductOverviewAdapter adapter, View itemView)
    {
        super(adapter, itemView);

        adapter9 = adapter;

        RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.rating_like_bar_container);

        ratingBar = itemView.findViewById(R.id.rating_bar);

        TextView minusIcon = (TextView) itemView.findViewById(R.id.minus_icon);
        quantityText = (TextView) itemView.findViewById(R.id.quantity_value);
        TextView plusIcon = (TextView) itemView.findViewById(R.id.plus_icon);

        addToCartContainer = (FrameLayout) itemView.findViewById(R.id.add_to_cart_container);
        addToCartButton = (Button) itemView.findViewById(R.id.add_to_cart);
        addToCartProgress = (ProgressIndicator) itemView.findViewById(R.id.add_to_cart_progress_bar);

        brandText = (TextView) itemView.findViewById(R.id.brand);
        titleText = (TextView) itemView.findViewById(R.id.title);

        addToCartButton.setText(e_2.f(R.string.add_to_cart));

        Context context = firstBadge.getContext();
        Object lock = ColorLoader.lock;
        // The badge background is mutated so that changing its color and corners below affects
        // only this badge, not other views drawn from the same resource.
        firstBadge.setBackground(DrawableLoader.load(context, R.drawable.background_sale_badge).mutate());

        // The cast needs background_sale_badge to be a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable firstBadgeBg = (GradientDrawable) firstBadge.getBackground().mutate();
        // GradientDrawable reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the bottom-right corner (indices 4 and 5) is rounded and the other
        // three stay square.
        firstBadgeBg.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, f_2.c(30.0F), f_2.c(30.0F), 0.0F, 0.0F});
        firstBadgeBg.setColor(AppConfigHelper.getSaleLabelColor(firstBadge.getContext()));

        titleText.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        brandText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        firstBadge.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        secondBadge.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        quantityText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // Action 0 lowers the quantity, 1 raises it and 2 adds the item to the cart; these numbers
        // must match the cases in QuantityClickListener.
        minusIcon.setOnClickListener(new QuantityClickListener(this, 0));
        plusIcon.setOnClickListener(new QuantityClickListener(this, 1));
        addToCartButton.setOnClickListener(new QuantityClickListener(this, 2));
    }

    @Override
    public final void bind (int position, int type)
    {
        super.bind(position, type);

        ProductOverviewAdapter adapter = adapter9;
        // The cast assumes that every entry this holder binds is a Product2.
        Product2 item = (Product2) adapter.items.get(position);

        String s = String.valueOf(item.getQuantity());
        quantityText.setText(s);

        int visibility ;

        // The rating bar shows only outside lookbook-header mode and only for a positive average;
        // a 0.0 rating hides it, though setRating still runs.
        if (!adapter.hasLookbookHeader && item.getAverageRating() > 0.0F)
        {
            visibility = View.VISIBLE;
        }

        else
        {
            visibility = View.GONE;
        }

        ApptonizeRatingBar ratingBar = this.ratingBar;
        ratingBar.setVisibility(visibility);
        ratingBar.setRating(item.getAverageRating());

        ProductOverviewAdapter.bindTitle(adapter, position, titleText, item.getName());
        ProductOverviewAdapter.bindBrand(adapter, position, brandText, item.getBrand());
        addToCartContainer.setVisibility(View.VISIBLE);

        // In stock means a positive total stock, or zero stock with backorder allowed; a null
        // variant set counts as out of stock. For example, stock 0 with backorder true gives true.
        boolean inStock = false;

        if (item.getAllVariants() != null)
        {
            if (item.getAllVariants().getTotalStock() > 0)
            {
                inStock = true;
            }

            else if (item.getAllVariants().isBackorder())
            {
                inStock = true;
            }
        }

        // The last argument is true only when this item's id equals the adapter's lastBoundId.
        ProductOverviewAdapter.bindCartButton(adapter, addToCartButton, addToCartProgress, inStock, adapter.lastBoundId == item.getId());
    }
}
