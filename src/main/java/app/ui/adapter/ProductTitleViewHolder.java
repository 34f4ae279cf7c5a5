/*
 * Product list row holder with a semi-bold title view plus an add-to-cart button and progress
 * indicator, on top of the price views inherited from ProductViewHolder5. Button clicks go through
 * a ClickDispatcher built with 21 and this holder. bind runs the base binding, sets the title
 * through ProductOverviewAdapter.bindTitle, then passes stock state and the lastBoundId match to
 * bindCartButton.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import catalog.Product2;
import progress.ProgressIndicator;

public final class ProductTitleViewHolder extends ProductViewHolder5 {
    public final FrameLayout addToCartContainer;
    public final Button addToCartButton;
    public final ProgressIndicator addToCartProgressBar;
    public final ProductOverviewAdapter adapter13;
    public final TextView title;
    public static final int VIEW_TYPE = 0;

    public ProductTitleViewHolder(ProductOverviewAdapter adapter, View view) {
        super(adapter, view);
        adapter13 = adapter;

        title = view.findViewById(R.id.title);
        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        addToCartContainer = view.findViewById(R.id.add_to_cart_container);
        addToCartButton = view.findViewById(R.id.add_to_cart);
        addToCartProgressBar = view.findViewById(R.id.add_to_cart_progress_bar);

        addToCartButton.setText(com.bumptech.glide.e_2.f(R.string.add_to_cart));
        addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        addToCartButton.setOnClickListener(new ClickDispatcher(21, this));
    }

    @Override
    public final void bind(int dataPosition, int extraOffset) {
        super.bind(dataPosition, extraOffset);

        Product2 product = (Product2) adapter13.items.get(dataPosition);
        String originalTitle = product.getName();

        // bindTitle gets the position as well as the raw product name and sets the title view from
        // them.
        ProductOverviewAdapter.bindTitle(adapter13, dataPosition, title, originalTitle);

        // The area is visible (0) only when the adapter has a lookbook header; otherwise it is
        // gone (8).
        addToCartContainer.setVisibility(adapter13.hasLookbookHeader ? 0 : 8);
        // No variant data means out of stock; otherwise the product counts as in stock when total
        // stock is positive or backorder is allowed, so zero stock with backorder still counts.
        boolean inStock = product.getAllVariants() != null
                && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder());
        // The product id is compared with the adapter's lastBoundId, and the result goes to
        // bindCartButton along with the button and progress indicator.
        boolean isLastBound = adapter13.lastBoundId == product.getId();
        ProductOverviewAdapter.bindCartButton(adapter13, addToCartButton, addToCartProgressBar, inStock, isLastBound);
    }
}
