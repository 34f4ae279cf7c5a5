/*
 * Product list row holder that adds an add-to-cart button and progress indicator to the price
 * views inherited from ProductViewHolder5. The constructor styles the price fonts and the button,
 * and routes button clicks through a ClickDispatcher built with 20 and this holder. bind runs the
 * base binding, then passes the product's stock state and the adapter's lastBoundId match to
 * ProductOverviewAdapter.bindCartButton.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import catalog.Product2;
import progress.ProgressIndicator;

public final class AddToCartViewHolder2 extends ProductViewHolder5 {
    public final FrameLayout addToCartContainer;
    public final Button addToCartButton;
    public final ProgressIndicator addToCartProgressBar;
    public final ProductOverviewAdapter adapter12;
    public static final int VIEW_TYPE = 0;

    public AddToCartViewHolder2(ProductOverviewAdapter adapter, View view) {
        super(adapter, view);
        adapter12 = adapter;

        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        addToCartContainer = view.findViewById(R.id.add_to_cart_container);
        addToCartButton = view.findViewById(R.id.add_to_cart);
        addToCartProgressBar = view.findViewById(R.id.add_to_cart_progress_bar);

        addToCartButton.setText(com.bumptech.glide.e_2.f(R.string.add_to_cart));
        addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        addToCartButton.setOnClickListener(new ClickDispatcher(20, this));
    }

    @Override
    public final void bind(int dataPosition, int extraOffset) {
        super.bind(dataPosition, extraOffset);

        Product2 product = (Product2) adapter12.items.get(dataPosition);

        // 0 and 8 are View.VISIBLE and View.GONE, so the add-to-cart area shows only when the
        // adapter has a lookbook header.
        addToCartContainer.setVisibility(adapter12.hasLookbookHeader ? 0 : 8);
        // A product with no variant data counts as out of stock; otherwise zero total stock still
        // counts as in stock when backorder is allowed.
        boolean inStock = product.getAllVariants() != null
                && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder());
        boolean isLastBound = adapter12.lastBoundId == product.getId();
        ProductOverviewAdapter.bindCartButton(adapter12, addToCartButton, addToCartProgressBar, inStock, isLastBound);
    }
}
