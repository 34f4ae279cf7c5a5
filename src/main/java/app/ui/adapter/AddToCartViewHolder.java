/*
 * Renders an add-to-cart control on a product row of the wishlist adapter. It shows either a
 * tappable add button or an added badge, depending on whether the adapter's listener reports the
 * product id through isInWishlist. The constructor styles the name, the icons and both buttons
 * with the app's main color. bind(int) calls the parent bind first, then reads the Product2 at
 * that position and flips the two views.
 */
package app.ui.adapter;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import callbacks.CartStore;

import helpers.SnackbarHelper;

import catalog.Product2;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;

public final class AddToCartViewHolder extends ProductHolder {
    public static final int DEFAULT_VALUE = 0;
    public final WishlistAdapter adapter2;
    public final FrameLayout addToCartContainer;
    public final FrameLayout addedToCart;
    public final LinearLayout addToCartButton;

    public AddToCartViewHolder(WishlistAdapter adapter, View view) {
        super(adapter, view);
        this.adapter2 = adapter;
        // name is inherited from ProductHolder, so it exists once super(adapter, view) has run.
        this.name.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.addToCartContainer = (FrameLayout) view.findViewById(R.id.add_to_cart_container);
        this.addedToCart = (FrameLayout) view.findViewById(R.id.added_to_cart);
        ImageView markIcon = (ImageView) view.findViewById(R.id.mark_icon);
        this.addToCartButton = (LinearLayout) view.findViewById(R.id.add_to_cart);
        TextView plusIcon = (TextView) view.findViewById(R.id.plus_icon);
        ImageView cartIcon = (ImageButton) view.findViewById(R.id.cart_icon);
        markIcon.setImageResource(R.drawable.icon_check_mark);
        cartIcon.setImageResource(SnackbarHelper.getCartIconRes());
        this.addToCartButton.setBackgroundTintList(ColorStateList.valueOf(AppConfigHelper.getMainColor(this.addToCartButton.getContext())));
        this.addToCartButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        this.addToCartButton.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this.addToCartButton.getContext(),
                R.animator.button_state_list_anim_custom));
        this.addedToCart.setBackgroundTintList(ColorStateList.valueOf(AppConfigHelper.getMainColor(this.addedToCart.getContext())));
        this.addedToCart.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        this.addedToCart.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this.addedToCart.getContext(),
                R.animator.button_state_list_anim_custom));
        // Only the add button gets a click listener here, built with this holder and the code 7;
        // the added badge is set up with no listener of its own.
        this.addToCartButton.setOnClickListener(new ActionClickListener(this, 7));
    }

    @Override
    public final void bind(int i) {
        super.bind(i);
        Product2 product2 = (Product2) this.adapter2.items.get(i);
        this.addToCartContainer.setVisibility(0);
        long id = product2.getId();
        CartStore cartStore = this.adapter2.listener;
        // Products already in the cart show the "added" badge instead of the add button
        this.addToCartButton.setVisibility(cartStore.isInWishlist(id) ? 8 : 0);
        // Both visibilities come from the same isInWishlist check on the product id, so exactly
        // one of the add button and the badge shows. The container itself is always made visible
        // first.
        this.addedToCart.setVisibility(!cartStore.isInWishlist(product2.getId()) ? 8 : 0);
    }
}
