/*
 * Shows an add-to-cart button on a wishlist product row and swaps its cart icon for a progress
 * indicator while that product is the adapter's selected one. The constructor looks up and styles
 * the button views once. bind(int) then reads the product at the given position from the shared
 * adapter and compares its id with the adapter's selectedId to decide which of the two views
 * shows.
 */
package app.ui.adapter;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.briritia.briritia.R;

import helpers.SnackbarHelper;

import catalog.Product2;

import app.core.AppConfigHelper;

import progress.ProgressIndicator;

public final class AddToCartProgressViewHolder extends ProductHolder {
    public static final int DEFAULT_VALUE = 0;
    public final WishlistAdapter adapter4;
    public final FrameLayout addToCartContainer;
    public final ImageView cartIcon;
    public final ProgressIndicator addToCartProgressBar;

    public AddToCartProgressViewHolder(WishlistAdapter adapter, View view) {
        super(adapter, view);
        this.adapter4 = adapter;
        this.addToCartContainer = (FrameLayout) view.findViewById(R.id.add_to_cart_container);
        this.cartIcon = (ImageView) view.findViewById(R.id.cart_icon);
        this.addToCartProgressBar = (ProgressIndicator) view.findViewById(R.id.add_to_cart_progress_bar);
        this.cartIcon.setImageResource(SnackbarHelper.getCartIconRes());
        // The tint uses the configured button color, and SRC_ATOP paints it only over the
        // background's own pixels, so the container keeps its shape.
        this.addToCartContainer.setBackgroundTintList(ColorStateList.valueOf(AppConfigHelper.getButtonColor(this.addToCartContainer.getContext())));
        this.addToCartContainer.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        this.addToCartContainer.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this.addToCartContainer.getContext(),
                R.animator.button_state_list_anim_custom));
        this.addToCartContainer.setOnClickListener(new ActionClickListener(this, 8));
    }

    @Override
    public final void bind(int i) {
        super.bind(i);
        // The cast assumes the item at this position is a Product2; any other item type throws
        // ClassCastException.
        Product2 product2 = (Product2) this.adapter4.items.get(i);
        this.addToCartContainer.setVisibility(0);
        // The product being added shows a progress bar in place of the cart icon
        this.cartIcon.setVisibility(this.adapter4.selectedId == product2.getId() ? 8 : 0);
        // Both lines test the same condition, so exactly one of the icon and the progress bar is
        // visible. With selectedId 42, product 42 shows the progress bar and product 7 shows the
        // icon.
        this.addToCartProgressBar.setVisibility(this.adapter4.selectedId != product2.getId() ? 8 : 0);
    }
}
