/*
 * Binds a product card in a product overview list, building on ProductViewHolder5, which supplies
 * price and originalPrice. The constructor finds the card views, sets fixed texts, the rating
 * count color and typefaces, and sends add-to-cart clicks to a ClickDispatcher with code 25. bind
 * fills the card from the Product2 at the position in owner.items and reshapes the layout for one
 * overview style. It shows the add-to-cart area only for some view types or when the owner has a
 * lookbook header.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppConfigHelper;
import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import fonts.FontUtils;
import fonts.FontWeight;

import catalog.Product2;

import progress.ProgressIndicator;

import androidx.constraintlayout.widget.ConstraintSet;

public final class ProductCardViewHolder2 extends ProductViewHolder5 {

    public final TextView stockTitle;
    public final ProductOverviewAdapter owner;

    public final LinearLayout ratingBarContainer;
    public final TextView title;
    public final TextView brand;
    public final ConstraintLayout parentContainer;
    public final TextView priceFromTitle;
    public final ProgressIndicator addToCartProgress;

    // Rating
    public final ApptonizeRatingBar ratingBar;
    public final TextView ratingCount;
    public final FrameLayout addToCartContainer;
    public final Button addToCartButton;


    /**
     * super must run first, because the typeface calls below also style originalPrice and price,
     * which are not looked up in this class.
     */
    public ProductCardViewHolder2(ProductOverviewAdapter adapter, @NonNull final View itemView) {
        super(adapter, itemView);
        this.owner = adapter;
        parentContainer = itemView.findViewById(R.id.parent_container);
        priceFromTitle = itemView.findViewById(R.id.price_from_title);
        stockTitle = itemView.findViewById(R.id.stock_title);
        brand = itemView.findViewById(R.id.brand);
        ratingBarContainer = itemView.findViewById(R.id.rating_bar_container);
        ratingBar = itemView.findViewById(R.id.rating_bar);
        ratingCount = itemView.findViewById(R.id.number_of_ratings);
        title = itemView.findViewById(R.id.title);
        addToCartContainer = itemView.findViewById(R.id.add_to_cart_container);
        addToCartButton = itemView.findViewById(R.id.add_to_cart);
        addToCartProgress = itemView.findViewById(R.id.add_to_cart_progress_bar);

        priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));
        addToCartButton.setText(com.bumptech.glide.e_2.f(R.string.add_to_cart));

        ratingCount.setTextColor(AppConfigHelper.getRatingBarStarColor(ratingCount.getContext()));

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        brand.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        stockTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        ratingCount.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        addToCartButton.setOnClickListener(new ClickDispatcher(25, this));
    }

    public static final int DEFAULT_FLAG = 0;


    @Override
    public void bind(int position, int viewType) {
        // The superclass binds first. The rest reads the same position from owner.items, which
        // must hold a Product2 there.
        super.bind(position, viewType);
        Product2 product = (Product2) owner.items.get(position);

        // This applies only when the adapter uses OVERVIEW_S_ROW_1 and this row has
        // OVERVIEW_1_ROW_1's view type. Then the constraints are rewritten into a stack. In
        // connect, 0 is ConstraintSet.PARENT_ID, 3 is TOP and 4 is BOTTOM, so the image
        // container's top meets the parent's top, the brand sits below the image container and the
        // title sits below the brand.
        if (owner.overviewType == LayoutStyle.OVERVIEW_S_ROW_1 && viewType == LayoutStyle.OVERVIEW_1_ROW_1.viewType()) {
            ConstraintSet builder = new ConstraintSet();
            builder.clone(parentContainer);

            builder.connect(R.id.image_container, ConstraintSet.TOP, 0, 3);
            builder.connect(R.id.brand, ConstraintSet.TOP, R.id.image_container, 4);
            builder.connect(R.id.title, ConstraintSet.TOP, R.id.brand, 4);

            builder.applyTo(parentContainer);
        }
        // The price-from label shows only for products with many prices.
        priceFromTitle.setVisibility(product.isManyPrices() ? View.VISIBLE : View.GONE);

        ProductOverviewAdapter.bindTitle(owner, position, title, product.getName());
        ProductOverviewAdapter.bindBrand(owner, position, brand, product.getBrand());
        ProductOverviewAdapter.bindStock(owner, position, stockTitle, product.getAllVariants());
        ProductOverviewAdapter.bindRating(owner, ratingBarContainer, ratingBar, ratingCount, product.getAverageRating(), product.getNumberOfRatings());


        // The add-to-cart area is hidden unless the owner has a lookbook header or the row is
        // OVERVIEW_1_ROW_2 or OVERVIEW_2_ROW_11. With the header, other view types show the area
        // at the layout's own button height.
        if (!owner.hasLookbookHeader
                && viewType != LayoutStyle.OVERVIEW_1_ROW_2.viewType()
                && viewType != LayoutStyle.OVERVIEW_2_ROW_11.viewType()) {
            addToCartContainer.setVisibility(View.GONE);
        } else {
            addToCartContainer.setVisibility(View.VISIBLE);

            if (viewType == LayoutStyle.OVERVIEW_1_ROW_2.viewType()) {
                // OVERVIEW_1_ROW_2 sets the button height from 46 and OVERVIEW_2_ROW_11 from 40,
                // each passed through f_2.c.
                addToCartButton.getLayoutParams().height = (int) com.bumptech.glide.f_2.c(46.0F);
            } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_11.viewType()) {
                addToCartButton.getLayoutParams().height = (int) com.bumptech.glide.f_2.c(40.0F);
            }

            // A product counts as in stock when it has variants and either positive total stock or
            // backorder allowed. Stock 0 with backorder still counts, and missing variants never
            // do.
            boolean inStock = product.getAllVariants() != null &&
                    (product.getAllVariants().getTotalStock() > 0
                            || product.getAllVariants().isBackorder());

            // The last argument is true only for the product whose id equals owner.lastBoundId.
            ProductOverviewAdapter.bindCartButton(owner, addToCartButton, addToCartProgress, inStock,
                    owner.lastBoundId == product.getId());
        }

    }
}
