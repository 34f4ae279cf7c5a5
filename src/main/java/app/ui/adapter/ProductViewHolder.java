/*
 * Shows one product in the overview grid on top of what ProductViewHolder5 binds: title, brand,
 * stock, rating, a quantity field and an add-to-cart button. The constructor looks up the views
 * once, styles them from AppConfigHelper and FontUtils, and wires the minus, plus and add-to-cart
 * views to QuantityClickListener2. bind runs super.bind first, then reads the Product2 at that
 * position from the adapter's items. From that product's stock and the adapter's lastBoundId it
 * sets visibility, enabled state and tint.
 */
package app.ui.adapter;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import catalog.Product2;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;

import helpers.SnackbarHelper;

import progress.ProgressIndicator;

/**
 * ViewHolder for a product item in the {@link ProductOverviewAdapter}.
 * This class extends {@link DualImageHolder} and adds product-specific
 * views like title, price, stock, and rating.
 */
public final class ProductViewHolder extends ProductViewHolder5 {

    /**
     * Kept as the concrete adapter type so bind can reach its items and lastBoundId.
     */
    public final ProductOverviewAdapter overviewAdapter;
    public final TextView priceFromTitle, stockTitle, brand;
    public final LinearLayout ratingBarContainer, quantityAddToCartContainer;
    public final ApptonizeRatingBar ratingBar;
    public final TextView numberOfRatings;
    public final TextView title;
    public final FrameLayout addToCartContainer;
    public final ImageView cartIcon;
    public final ProgressIndicator addToCartProgressBar;
    public final EditText quantityValue;

    /**
     * Constructs a new ProductViewHolder.
     *
     * @param adapter The parent ProductOverviewAdapter.
     * @param itemView The root view of the layout for this item.
     */
    public ProductViewHolder(ProductOverviewAdapter adapter, View itemView) {
        super(adapter, itemView);
        overviewAdapter = adapter;
        priceFromTitle = itemView.findViewById(R.id.price_from_title);
        stockTitle = itemView.findViewById(R.id.stock_title);
        brand = itemView.findViewById(R.id.brand);
        ratingBarContainer = itemView.findViewById(R.id.rating_bar_container);
        ratingBar = itemView.findViewById(R.id.rating_bar);
        numberOfRatings = itemView.findViewById(R.id.number_of_ratings);
        title = itemView.findViewById(R.id.title);
        quantityAddToCartContainer = itemView.findViewById(R.id.quantity_add_to_cart_container);
        // The local quantityTitle holds the view with id minus_icon; it only receives the action-0
        // listener below.
        TextView quantityTitle = itemView.findViewById(R.id.minus_icon);
        quantityValue = itemView.findViewById(R.id.quantity_value);
        // This local price holds the plus_icon view and shadows the inherited price field, which
        // is why the font line further down must write this.price.
        TextView price = itemView.findViewById(R.id.plus_icon);
        addToCartContainer = itemView.findViewById(R.id.add_to_cart_container);
        LinearLayout addToCart = itemView.findViewById(R.id.add_to_cart);
        cartIcon = itemView.findViewById(R.id.cart_icon);
        addToCartProgressBar = itemView.findViewById(R.id.add_to_cart_progress_bar);


        // Apply title string
        priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));
        cartIcon.setImageResource(SnackbarHelper.getCartIconResource());

        // --- Set Text Colors from AppConfig ---
        // Set button background colors dynamically using ColorStateList
        addToCartContainer.setBackgroundTintList(ColorStateList.valueOf(AppConfigHelper.getCartButtonColor(addToCartContainer.getContext())));
        // SRC_ATOP lets the cart colour replace the background's own colour wherever the
        // background is drawn, keeping its shape.
        addToCartContainer.setBackgroundTintMode(android.graphics.PorterDuff.Mode.SRC_ATOP); // Apply the tint
        addToCartContainer.setStateListAnimator(AnimatorInflater.loadStateListAnimator(addToCartContainer.getContext(), R.animator.button_state_list_anim_custom)); // Apply the state list animator

        // Set rating count text color dynamically
        numberOfRatings.setTextColor(AppConfigHelper.getRatingBarStarColor(numberOfRatings.getContext()));

        // --- Apply Fonts ---
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        brand.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        stockTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        numberOfRatings.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        quantityValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Each view gets its own action code: 0 for the minus_icon view, 1 for the plus_icon view
        // and 2 for the add-to-cart container.
        quantityTitle.setOnClickListener(new QuantityClickListener2(this, 0));
        price.setOnClickListener(new QuantityClickListener2(this, 1));
        // Add TextWatcher for quantityValue input
        quantityValue.addTextChangedListener(new QuantityTextWatcher(0, this));
        addToCartContainer.setOnClickListener(new QuantityClickListener2(this, 2));
    }

    /**
     * Binds data from a {@link Product2} object to the ViewHolder's views.
     */
    @Override
    public void bind(int position, int cols) {
        // The parent binds its shared views for this position first; the lines below only add
        // product-specific state.
        super.bind(position, cols); // Call the parent bind
        final ProductOverviewAdapter adapter = overviewAdapter;
        final Product2 product = (Product2) adapter.items.get(position);
        String quantityText = String.valueOf(product.getQuantity());

        // setText also fires the QuantityTextWatcher added in the constructor, so every bind
        // passes through that watcher.
        quantityValue.setText(quantityText);

        // A product whose isManyPrices is false hides the price-from label with GONE, so it takes
        // no space.
        int priceFromVisibility = product.isManyPrices() ? View.VISIBLE : View.GONE;
        priceFromTitle.setVisibility(priceFromVisibility);

        // Bind text to shared views
        ProductOverviewAdapter.bindTitle(adapter, position, title, product.getName());
        ProductOverviewAdapter.bindBrand(adapter, position, brand, product.getBrand());
        ProductOverviewAdapter.bindStock(adapter, position, stockTitle, product.getAllVariants());
        // Bind text to rating info
        ProductOverviewAdapter.bindRating(adapter, ratingBarContainer, ratingBar, numberOfRatings, product.getAverageRating(), product.getNumberOfRatings());

        quantityAddToCartContainer.setVisibility(View.VISIBLE);
        // A product counts as orderable when it has variant data and either total stock above zero
        // or backorder allowed. Example: total stock 0 with backorder false disables the button,
        // and null variant data disables it too.
        boolean isInStock2 = (product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()));
        // When the adapter's lastBoundId equals this product's id, the row shows the progress
        // indicator in place of the cart icon.
        boolean isAddingThisItem = adapter.lastBoundId == product.getId();
        addToCartContainer.setEnabled(isInStock2);
        // In stock the icon is white; out of stock it takes the cart button colour.
        cartIcon.setImageTintList(ColorStateList.valueOf(isInStock2 ? Color.WHITE : AppConfigHelper.getCartButtonColor(cartIcon.getContext())));
        cartIcon.setImageTintMode(android.graphics.PorterDuff.Mode.SRC_ATOP); // Apply the tint
        // Both visibilities are set on every bind because holders are reused; a reused row that
        // showed the indicator would otherwise keep it.
        cartIcon.setVisibility(isAddingThisItem ? View.GONE : View.VISIBLE);
        addToCartProgressBar.setVisibility(isAddingThisItem ? View.VISIBLE : View.GONE);

    }
}
