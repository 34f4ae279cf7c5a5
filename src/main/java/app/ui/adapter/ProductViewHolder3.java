/*
 * Binds one product card in the product overview list, on top of ProductViewHolder5, which
 * provides price, originalPrice and priceContainer. The constructor finds the card's views and
 * sets fixed texts, the rating text color and typefaces. When the wishlist option is off, it also
 * zeroes the end margins of the title and brand, and it routes add-to-cart taps through a
 * ClickDispatcher with action code 24. bind runs the base binding first, then fills the title,
 * brand, stock and rating through ProductOverviewAdapter's static helpers. It then chooses the
 * add-to-cart area from the adapter's lookbook flag and the view type.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import catalog.Product2;
import app.dialogs.ClickDispatcher;
import progress.ProgressIndicator;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.e_2;

public final class ProductViewHolder3 extends ProductViewHolder5 {

    public static final int DEFAULT = 0;

    /**
     * The adapter is kept as ProductOverviewAdapter because bind reads its items,
     * hasLookbookHeader and lastBoundId.
     */
    public final ProductOverviewAdapter adapter;

    public final ConstraintLayout descriptionContainer;
    public final TextView priceFromTitle;
    public final TextView stockTitle;
    public final TextView brand;
    public final LinearLayout ratingBarContainer;
    public final ApptonizeRatingBar ratingBar;
    public final TextView numberOfRatings;
    public final TextView title;
    public final FrameLayout addToCartContainer;
    public final Button addToCart;
    public final ProgressIndicator addToCartProgressBar;

    public ProductViewHolder3(ProductOverviewAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;

        descriptionContainer = itemView.findViewById(R.id.description_container);
        priceFromTitle = itemView.findViewById(R.id.price_from_title);
        stockTitle = itemView.findViewById(R.id.stock_title);
        brand = itemView.findViewById(R.id.brand);
        ratingBarContainer = itemView.findViewById(R.id.rating_bar_container);
        ratingBar = itemView.findViewById(R.id.rating_bar);
        numberOfRatings = itemView.findViewById(R.id.number_of_ratings);
        title = itemView.findViewById(R.id.title);
        addToCartContainer = itemView.findViewById(R.id.add_to_cart_container);
        addToCart = itemView.findViewById(R.id.add_to_cart);
        addToCartProgressBar = itemView.findViewById(R.id.add_to_cart_progress_bar);

        // These texts are set once here, so bind changes them only for the layout styles it
        // handles.
        priceFromTitle.setText(e_2.f(R.string.price_from));
        addToCart.setText(e_2.f(R.string.add_to_cart));

        // The rating count uses the configured star color, so it matches the rating bar.
        numberOfRatings.setTextColor(AppConfigHelper.getRatingBarStarColor(numberOfRatings.getContext()));

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        brand.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        stockTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        numberOfRatings.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addToCart.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // With the wishlist option off, no end margin is reserved beside the title and brand.
        if (!AppConfigHelper.isAddToWishlist2()) {
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            titleParams.setMarginEnd(0);
            title.setLayoutParams(titleParams);

            ViewGroup.MarginLayoutParams brandParams = (ViewGroup.MarginLayoutParams) brand.getLayoutParams();
            brandParams.setMarginEnd(0);
            brand.setLayoutParams(brandParams);
        }

        // The action code selects which handler the dispatcher runs
        addToCart.setOnClickListener(new ClickDispatcher(24, this));
    }

    @Override
    public final void bind(final int position, int viewType) {
        // The base bind runs first, so the styling below is applied after it.
        super.bind(position, viewType);

        // The cast assumes that every row bound by this holder holds a Product2.
        Product2 product = (Product2) adapter.items.get(position);

        // The "price from" label appears only for products that have several prices.
        priceFromTitle.setVisibility(product.isManyPrices() ? View.VISIBLE : View.GONE);

        ProductOverviewAdapter.bindTitle(adapter, position, title, product.getName());
        ProductOverviewAdapter.bindBrand(adapter, position, brand, product.getBrand());
        ProductOverviewAdapter.bindStock(adapter, position, stockTitle, product.getAllVariants());
        ProductOverviewAdapter.bindRating(adapter, ratingBarContainer, ratingBar, numberOfRatings,
                product.getAverageRating(), product.getNumberOfRatings());

        // The add-to-cart area is shown only when the adapter has a lookbook header or the view
        // type is image-left style 4 or 5; every other case hides it.
        if (adapter.hasLookbookHeader || viewType == LayoutStyle.OVERVIEW_IMAGELEFT_4.viewType()
                || viewType == LayoutStyle.OVERVIEW_IMAGELEFT_5.viewType()) {
            addToCartContainer.setVisibility(View.VISIBLE);

            // Style 5 turns the button into a "watch TV" action, hides the prices and swaps the
            // weights of the brand and title fonts.
            if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_5.viewType()) {
                brand.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                title.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
                priceContainer.setVisibility(View.GONE);
                addToCart.setText(e_2.f(R.string.watch_tv));

                // Move the button container to the end of the description
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning copies the container's current constraints, so only the bias changes
                // when the set is applied back.
                constraintSet.clone(descriptionContainer);
                // A horizontal bias of 1.0 puts all the free space on the start side of the button
                // container.
                constraintSet.getConstraint(R.id.add_to_cart_container).layout.horizontalBias = 1.0f;
                constraintSet.applyTo(descriptionContainer);
            } else {
                // A product counts as in stock when it has variants and either their total stock
                // is above zero or backorder is allowed. For example, a stock of 0 with backorder
                // on gives true, and null variants give false.
                boolean inStock = product.getAllVariants() != null &&
                        (product.getAllVariants().getTotalStock() > 0 ||
                                product.getAllVariants().isBackorder());
                // The flag is true only when this product's id equals the adapter's lastBoundId.
                // It is passed to bindCartButton together with the progress bar.
                boolean lastPosition = adapter.lastBoundId == product.getId();

                ProductOverviewAdapter.bindCartButton(adapter,
                        addToCart, addToCartProgressBar, inStock, lastPosition);
            }
        } else {
            // The area is hidden explicitly because a reused holder may have shown it for an
            // earlier row.
            addToCartContainer.setVisibility(View.GONE);
        }
    }
}
