/*
 * A product card that adds stock text, a rating row and an add-to-cart button with a progress
 * indicator to the base product holder; unlike ManyPricesProductViewHolder, it has no "price from"
 * label. The constructor finds the views, sets the button text, colors the rating count with the
 * configured star color, applies fonts, and sends button taps to a ClickDispatcher with code 22.
 * bind runs the base binding and reads the product at the position. It passes the title, stock,
 * rating and cart-button state to ProductOverviewAdapter's static helpers. The OVERVIEW_3_ROW_1
 * style also gets a smaller layout.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import catalog.Product2;
import app.core.AppConfigHelper;
import app.dialogs.ClickDispatcher;
import fonts.FontUtils;
import fonts.FontWeight;
import progress.ProgressIndicator;

public final class ProductViewHolder2 extends ProductViewHolder5 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The same adapter that was passed to the base class, kept with its concrete type for the
     * calls in bind.
     */
    public final ProductOverviewAdapter adapter;

    public final ProgressIndicator progressBar;

    public final LinearLayout ratingBarContainer;

    public final ApptonizeRatingBar ratingBar;

    public final TextView numberOfRatingsText;

    public final FrameLayout addToCartContainer;

    public final TextView stockTitle;

    public final Button addToCartButton;

    public final TextView title;

    public ProductViewHolder2(ProductOverviewAdapter productOverviewAdapter, View view) {
        super(productOverviewAdapter, view);
        this.adapter = productOverviewAdapter;
        this.stockTitle = (TextView) view.findViewById(R.id.stock_title);
        this.title = (TextView) view.findViewById(R.id.title);
        this.ratingBarContainer = (LinearLayout) view.findViewById(R.id.rating_bar_container);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(R.id.rating_bar);
        this.numberOfRatingsText = (TextView) view.findViewById(R.id.number_of_ratings);
        this.addToCartContainer = (FrameLayout) view.findViewById(R.id.add_to_cart_container);
        this.addToCartButton = (Button) view.findViewById(R.id.add_to_cart);
        this.progressBar = (ProgressIndicator) view.findViewById(R.id.add_to_cart_progress_bar);
        this.addToCartButton.setText(com.bumptech.glide.e_2.f(R.string.add_to_cart));
        this.numberOfRatingsText.setTextColor(AppConfigHelper.getRatingBarStarColor(this.numberOfRatingsText.getContext()));
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // originalPrice and price come from the base class constructor, which runs before this
        // line.
        this.originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.stockTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.numberOfRatingsText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        // Code 22 separates this card's add-to-cart tap from ManyPricesProductViewHolder, which
        // uses 23.
        this.addToCartButton.setOnClickListener(new ClickDispatcher(22, this));
    }

    @Override
    public final void bind(int i10, int i11) {
        // The base binding runs first, so the text sizes set below for the compact style override
        // whatever the base set.
        super.bind(i10, i11);
        ProductOverviewAdapter productOverviewAdapter = this.adapter;
        Product2 product2 = (Product2) productOverviewAdapter.items.get(i10);
        TextView textView = this.title;
        ProductOverviewAdapter.bindTitle(productOverviewAdapter, i10, textView, product2.getName());
        ProductOverviewAdapter.bindStock(productOverviewAdapter, i10, this.stockTitle, product2.getAllVariants());
        ProductOverviewAdapter.bindRating(this.adapter, this.ratingBarContainer, this.ratingBar, this.numberOfRatingsText, product2.getAverageRating(), product2.getNumberOfRatings());
        // The OVERVIEW_3_ROW_1 style hides stock and rating (8 is GONE) and shrinks the text; unit
        // 2 is scaled pixels, giving a 14sp title and 12sp prices. Nothing here restores these
        // settings for other styles.
        if (i11 == LayoutStyle.OVERVIEW_3_ROW_1.viewType()) {
            this.stockTitle.setVisibility(8);
            this.ratingBarContainer.setVisibility(8);
            textView.setTextSize(2, 14.0f);
            this.originalPrice.setTextSize(2, 12.0f);
            this.price.setTextSize(2, 12.0f);
        }
        int i12 = 0;
        FrameLayout frameLayout = this.addToCartContainer;
        // Same rule as the many-prices card, written the other way round: visible (0) only when
        // the adapter has a lookbook header, otherwise GONE (8).
        if (!productOverviewAdapter.hasLookbookHeader) {
            i12 = 8;
        }
        frameLayout.setVisibility(i12);
        // In stock means the product has variants and either their total stock is above zero or
        // backorder is allowed; null variants always count as out of stock.
        boolean inStock = product2.getAllVariants() != null
                && (product2.getAllVariants().getTotalStock() > 0 || product2.getAllVariants().isBackorder());
        // The button shows the loading state only for the product whose id equals the adapter's
        // lastBoundId.
        boolean isLoading = productOverviewAdapter.lastBoundId == product2.getId();
        ProductOverviewAdapter.bindCartButton(productOverviewAdapter, this.addToCartButton, this.progressBar, inStock, isLoading);
    }
}
