/*
 * A product card that adds a "price from" label, stock text, a rating row and an add-to-cart
 * button with a progress indicator to the base product holder. The constructor finds these views,
 * sets the label and button texts, colors the rating count with the configured star color, applies
 * fonts, and sends button taps to a ClickDispatcher with code 23. bind runs the base binding
 * first, then reads the product at the position from the adapter's items. It passes the title,
 * stock, rating and cart-button state to static helpers on ProductOverviewAdapter, which hold the
 * shared display rules.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import catalog.Product2;
import app.core.AppConfigHelper;
import app.dialogs.ClickDispatcher;
import fonts.FontUtils;
import fonts.FontWeight;
import progress.ProgressIndicator;

public final class ManyPricesProductViewHolder extends ProductViewHolder5 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The same adapter that was passed to the base class, kept here with its concrete type for the
     * calls in bind.
     */
    public final ProductOverviewAdapter adapter;

    public final Button addToCartButton;

    public final ProgressIndicator progressBar;

    public final LinearLayout ratingBarContainer;

    public final FrameLayout addToCartContainer;

    public final ApptonizeRatingBar ratingBar;

    public final TextView stockTitle;

    public final TextView numberOfRatingsText;

    public final TextView priceFromTitle;

    public final TextView title;

    public ManyPricesProductViewHolder(ProductOverviewAdapter productOverviewAdapter, View view) {
        super(productOverviewAdapter, view);
        this.adapter = productOverviewAdapter;
        this.priceFromTitle = (TextView) view.findViewById(R.id.price_from_title);
        this.stockTitle = (TextView) view.findViewById(R.id.stock_title);
        this.ratingBarContainer = (LinearLayout) view.findViewById(R.id.rating_bar_container);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(R.id.rating_bar);
        this.numberOfRatingsText = (TextView) view.findViewById(R.id.number_of_ratings);
        this.title = (TextView) view.findViewById(R.id.title);
        this.addToCartContainer = (FrameLayout) view.findViewById(R.id.add_to_cart_container);
        this.addToCartButton = (Button) view.findViewById(R.id.add_to_cart);
        this.progressBar = (ProgressIndicator) view.findViewById(R.id.add_to_cart_progress_bar);
        this.priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));
        this.addToCartButton.setText(com.bumptech.glide.e_2.f(R.string.add_to_cart));
        this.numberOfRatingsText.setTextColor(AppConfigHelper.getRatingBarStarColor(this.numberOfRatingsText.getContext()));
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // originalPrice and price are inherited; they are filled in by the base constructor, which
        // Java always runs before this point.
        this.originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.stockTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.numberOfRatingsText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        // Code 23 separates this card's add-to-cart tap from ProductViewHolder2, which uses 22.
        this.addToCartButton.setOnClickListener(new ClickDispatcher(23, this));
    }

    @Override
    public final void bind(int i10, int i11) {
        // The base binding runs first so the inherited price views are set before the extra views
        // change.
        super.bind(i10, i11);
        ProductOverviewAdapter productOverviewAdapter = this.adapter;
        Product2 product2 = (Product2) productOverviewAdapter.items.get(i10);
        // The "price from" label shows only for products with several prices; 0 is VISIBLE and 8
        // is GONE.
        this.priceFromTitle.setVisibility(product2.isManyPrices() ? 0 : 8);
        ProductOverviewAdapter.bindTitle(productOverviewAdapter, i10, this.title, product2.getName());
        ProductOverviewAdapter.bindStock(productOverviewAdapter, i10, this.stockTitle, product2.getAllVariants());
        ProductOverviewAdapter.bindRating(this.adapter, this.ratingBarContainer, this.ratingBar, this.numberOfRatingsText, product2.getAverageRating(), product2.getNumberOfRatings());
        FrameLayout frameLayout = this.addToCartContainer;
        // The add-to-cart area shows only when the adapter has a lookbook header; otherwise it
        // stays GONE.
        int i13 = 8;
        if (productOverviewAdapter.hasLookbookHeader) {
            i13 = 0;
        }
        frameLayout.setVisibility(i13);
        // A product counts as in stock when it has variants and either their total stock is above
        // zero or backorder is allowed; for example, a stock of 0 with backorder counts as in
        // stock, and null variants never do.
        boolean inStock = product2.getAllVariants() != null
                && (product2.getAllVariants().getTotalStock() > 0 || product2.getAllVariants().isBackorder());
        // Only the one product whose id matches the adapter's lastBoundId is bound in the loading
        // state.
        boolean isLoading = productOverviewAdapter.lastBoundId == product2.getId();
        ProductOverviewAdapter.bindCartButton(productOverviewAdapter, this.addToCartButton, this.progressBar, inStock, isLoading);
    }
}
