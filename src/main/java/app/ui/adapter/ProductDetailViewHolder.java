/*
 * Binds a detailed product row: a price-from label for products with several prices, the name,
 * brand, stock text, a rating with its count, and an add-to-cart button. The constructor sets the
 * fixed texts, the fonts and the rating-count color, and sends button taps to ClickDispatcher.
 * bind reads the Product2 at the position and passes most of its fields to the static bind helpers
 * of ProductOverviewAdapter.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialogs.ClickDispatcher;
import app.core.AppConfigHelper;
import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;
import com.bumptech.glide.e_2;
import catalog.Product2;
import progress.ProgressIndicator;
import fonts.FontUtils;
import fonts.FontWeight;

/**
 * ViewHolder for a product item with price, rating, stock and an add to cart button.
 */
public final class ProductDetailViewHolder extends ProductViewHolder5
{
    public static final int ITEM_VIEW_TYPE;

    public final TextView priceFromTitle;
    public final LinearLayout ratingBarContainer;
    public final ApptonizeRatingBar ratingBar;
    public final TextView ratingCountText;
    public final TextView stockTitle;
    public final TextView brandText;
    public final TextView titleText;
    public final FrameLayout addToCartContainer;
    public final Button addToCartButton;
    public final ProgressIndicator addToCartProgress;
    /**
     * A separate reference to the adapter for bind; it is the same object that was passed to the
     * base constructor.
     */
    public final ProductOverviewAdapter adapter7;

    public ProductDetailViewHolder (ProductOverviewAdapter adapter, View itemView)
    {
        super(adapter, itemView);

        adapter7 = adapter;

        priceFromTitle = (TextView) itemView.findViewById(R.id.price_from_title);
        ratingBarContainer = (LinearLayout) itemView.findViewById(R.id.rating_bar_container);
        ratingBar = itemView.findViewById(R.id.rating_bar);
        ratingCountText = (TextView) itemView.findViewById(R.id.number_of_ratings);
        stockTitle = (TextView) itemView.findViewById(R.id.stock_title);
        brandText = (TextView) itemView.findViewById(R.id.brand);
        titleText = (TextView) itemView.findViewById(R.id.title);
        addToCartContainer = (FrameLayout) itemView.findViewById(R.id.add_to_cart_container);
        addToCartButton = (Button) itemView.findViewById(R.id.add_to_cart);
        addToCartProgress = (ProgressIndicator) itemView.findViewById(R.id.add_to_cart_progress_bar);

        priceFromTitle.setText(e_2.f(R.string.price_from));
        addToCartButton.setText(e_2.f(R.string.add_to_cart));

        // The count text uses the star color configured for the rating bar.
        ratingCountText.setTextColor(AppConfigHelper.getRatingBarStarColor(ratingCountText.getContext()));
        titleText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        brandText.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        ratingCountText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        stockTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // Action 19 is handled by ClickDispatcher, not by QuantityClickListener as in
        // CartItemViewHolder.
        addToCartButton.setOnClickListener(new ClickDispatcher(19, this));
    }

    @Override
    public final void bind (int position, int type)
    {
        super.bind(position, type);

        ProductOverviewAdapter adapter = adapter7;
        Product2 item = (Product2) adapter.items.get(position);

        // The label appears only for products whose isManyPrices is true; otherwise it is GONE and
        // takes no space.
        priceFromTitle.setVisibility(item.isManyPrices() ? View.VISIBLE : View.GONE);

        ProductOverviewAdapter.bindTitle(adapter, position, titleText, item.getName());
        ProductOverviewAdapter.bindBrand(adapter, position, brandText, item.getBrand());
        ProductOverviewAdapter.bindStock(adapter, position, stockTitle, item.getAllVariants());
        ProductOverviewAdapter.bindRating(adapter7, ratingBarContainer, ratingBar, ratingCountText, item.getAverageRating(), item.getNumberOfRatings());
        // Unlike in CartItemViewHolder, the cart container here is shown only in lookbook-header
        // mode and removed otherwise.
        addToCartContainer.setVisibility(adapter.hasLookbookHeader ? View.VISIBLE : View.GONE);

        // Same rule as in CartItemViewHolder and QuantityClickListener: a positive total stock or
        // backorder, with null variants giving false. Stock 3 gives true; stock 0 without
        // backorder gives false.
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

        // The last argument is true only for the item whose id equals the adapter's lastBoundId.
        ProductOverviewAdapter.bindCartButton(adapter, addToCartButton, addToCartProgress, inStock, adapter.lastBoundId == item.getId());
    }

    static
    {
        ITEM_VIEW_TYPE = 0;
    }
}
