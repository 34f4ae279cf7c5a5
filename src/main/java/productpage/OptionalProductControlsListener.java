/*
 * Handles the quantity stepper, wishlist, description toggle and open-cart buttons on
 * ProductPageFragment4, picked by the action code. Quantity changes edit the fragment's
 * selectedQuantity directly, bounded by the selected variant's minimum, maximum, stock and
 * backorder settings. They then redraw the controls and the message line through the fragment. The
 * description toggle measures the web view and starts a WebViewSlideAnimation plus an arrow or
 * fade animation. It ignores taps while recommendationOpened, which ExpansionStateListener holds
 * true during expansion, is set. Codes above 3 open the cart, which is what the add-to-cart
 * snackbar's action relies on.
 */
package productpage;

import android.view.View;
import android.view.animation.Animation;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import helpers.SnackbarHelper;

import app.core.AppConfigHelper;

import catalog.ProductVariant;

import java.util.ArrayList;

public final class OptionalProductControlsListener implements View.OnClickListener {

    /**
     * Action codes: 0 decreases the quantity, 1 increases it, 2 toggles the wishlist, 3 toggles
     * the description, and anything else opens the cart.
     */
    public final int action;
    public final ProductPageFragment4 fragment;

    public OptionalProductControlsListener(ProductPageFragment4 fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ProductPageFragment4 productPageFragment4;
        ProductVariant selectedVariant;
        ArrayList arrayList;
        switch (this.action) {
            case 0:
                productPageFragment4 = fragment;
                if (productPageFragment4.product != null) {
                    selectedVariant = null;

                    // Products without options or variants step down only while the result stays
                    // at least 1, so 2 becomes 1. At 1 this test fails and execution continues
                    // into the variant path below.
                    if ((productPageFragment4.product.getOptions() == null || fragment.product.getOptions().isEmpty() || fragment.product.getVariants() == null || fragment.product.getVariants().isEmpty()) && fragment.selectedQuantity - 1 >= 1) {
                        fragment.selectedQuantity--;
                        fragment.showQuantityWithoutVariant(fragment.selectedQuantity);
                        return;
                    }

                    // A variant is resolved only when every option has a selection. Otherwise
                    // selectedVariant stays null and the controls are just redrawn at the current
                    // quantity.
                    if (fragment.optionsAdapter.hasAllSelections()) {
                        arrayList = fragment.optionsAdapter.selectedIds;
                        selectedVariant = fragment.optionsAdapter.findVariantByIds(arrayList);
                    }

                    if (selectedVariant != null) {
                        // The message is computed for the lowered quantity before the bound check,
                        // and it is shown even when the count does not change.
                        String subtractMessage = fragment.getQuantityMessage(selectedVariant, fragment.selectedQuantity - 1);
                        // The count drops only while it is above the variant minimum. With minimum
                        // 2, a quantity of 3 becomes 2, but a quantity of 2 stays.
                        if (selectedVariant.getMinOrderAmount() < fragment.selectedQuantity) {
                            fragment.selectedQuantity--;
                            fragment.updateQuantityControls(fragment.selectedQuantity, selectedVariant, true);
                        }
                        fragment.setInclVatText(subtractMessage);
                    } else {
                        fragment.updateQuantityControls(fragment.selectedQuantity, selectedVariant, true);
                    }
                }
                return;
            case 1:
                productPageFragment4 = fragment;
                if (productPageFragment4.product != null) {
                    selectedVariant = null;

                    // Without options or variants the count rises with no stock or order-limit
                    // check.
                    if (productPageFragment4.product.getOptions() == null || fragment.product.getOptions().isEmpty() || fragment.product.getVariants() == null || fragment.product.getVariants().isEmpty()) {
                        fragment.selectedQuantity++;
                        fragment.showQuantityWithoutVariant(fragment.selectedQuantity);
                        return;
                    }

                    if (fragment.optionsAdapter.hasAllSelections()) {
                        arrayList = fragment.optionsAdapter.selectedIds;
                        selectedVariant = fragment.optionsAdapter.findVariantByIds(arrayList);
                    }

                    if (selectedVariant != null) {
                        String addMessage = fragment.getQuantityMessage(selectedVariant, fragment.selectedQuantity + 1);
                        boolean canIncrease = false;
                        // Backorder variants are capped only by maxOrderAmount, and other variants
                        // by the smaller of stock and maxOrderAmount. With stock 5, max 10 and
                        // quantity 5 a normal variant cannot grow, while a backorder variant goes
                        // to 6.
                        if (selectedVariant.getMaxOrderAmount() > fragment.selectedQuantity && selectedVariant.isBackorder()) {
                            canIncrease = true;
                        } else if (Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) > fragment.selectedQuantity && !selectedVariant.isBackorder()) {
                            canIncrease = true;
                        }

                        if (canIncrease) {
                            fragment.selectedQuantity++;
                            fragment.updateQuantityControls(fragment.selectedQuantity, selectedVariant, true);
                        }
                        fragment.setInclVatText(addMessage);
                    } else {
                        fragment.updateQuantityControls(fragment.selectedQuantity, selectedVariant, true);
                    }
                }
                return;
            case 2:
                if (fragment.product != null) {
                    // Toggles wishlist membership and sets the like icon and toolbar state to
                    // match, then refreshes both badge sets from the database counts.
                    if (fragment.database.isInWishlist(fragment.product.getId())) {
                        fragment.database.removeFromWishlist(fragment.product.getId());
                        fragment.likeButton.setImageResource(SnackbarHelper.getWishlistInactiveIcon());
                        fragment.toolbarController.setLikeState(false);
                    } else {
                        fragment.database.addToWishlist(fragment.product);
                        fragment.likeButton.setImageResource(SnackbarHelper.getWishlistActiveIcon());
                        fragment.toolbarController.setLikeState(true);
                    }
                    fragment.toolbarController.updateBadge(fragment.database.getWishlistCount(), fragment.database.getCartCount());
                    ((MainActivity) fragment.activityCallbacks).updateBadgeCounts(fragment.database.getWishlistCount(), fragment.database.getCartCount());
                    return;
                }
                return;
            case 3:
                // Taps are ignored while the expand animation holds recommendationOpened true. The
                // expanded flag flips before anything is animated, so the branch below follows the
                // new state.
                if (fragment.product != null && !fragment.recommendationOpened) {
                    fragment.descriptionExpanded = !fragment.descriptionExpanded;
                    if (fragment.descriptionExpanded) {
                        // Measuring at the parent's exact width with unbounded height gives the
                        // full content height, which becomes the animation target.
                        fragment.descriptionWebView.measure(View.MeasureSpec.makeMeasureSpec(((View) fragment.descriptionWebView.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int targetHeight = fragment.descriptionWebView.getMeasuredHeight();

                        if (AppConfigHelper.isFoldDescription2()) {
                            // In fold mode the view starts at 1 pixel, so it does not appear at
                            // full height when it is made visible.
                            fragment.descriptionWebView.getLayoutParams().height = 1;
                        }
                        fragment.descriptionWebView.setVisibility(View.VISIBLE);

                        Animation animation = new WebViewSlideAnimation(fragment, fragment.descriptionWebView, targetHeight, 0);
                        // Code 4 makes ExpansionStateListener hold recommendationOpened true from
                        // the start to the end of this animation.
                        animation.setAnimationListener(new ExpansionStateListener(fragment, 4));
                        animation.setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration));
                        fragment.descriptionWebView.startAnimation(animation);

                        if (AppConfigHelper.isFoldDescription2()) {
                            // Once the flag has flipped, expanding rotates the arrow by -90
                            // degrees and collapsing rotates it by +90.
                            fragment.productDescriptionNextIcon.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration))
                                    .rotation(fragment.productDescriptionNextIcon.getRotation() + (!fragment.descriptionExpanded ? 90 : -90)).start();
                        } else {
                            // When fold mode is off, the fade overlay goes from alpha 1 to 0 and
                            // the label switches to read_less.
                            fragment.descriptionWebViewFade.setAlpha(1.0f);
                            fragment.descriptionWebViewFade.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).alpha(0.0f).start();
                            fragment.readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_less));
                        }

                    } else {
                        // The collapse starts from the view's most recent measured height, and
                        // only the expand path attaches a listener.
                        int collapseHeight = fragment.descriptionWebView.getMeasuredHeight();

                        Animation collapseAnimation = new WebViewSlideAnimation(fragment, fragment.descriptionWebView, collapseHeight, 1);
                        collapseAnimation.setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration));
                        fragment.descriptionWebView.startAnimation(collapseAnimation);

                        if (AppConfigHelper.isFoldDescription2()) {
                            fragment.productDescriptionNextIcon.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration))
                                    .rotation(fragment.productDescriptionNextIcon.getRotation() + (!fragment.descriptionExpanded ? 90 : -90)).start();
                        } else {
                            // When fold mode is off, the overlay fades back in from alpha 0 to 1
                            // and the label returns to read_more.
                            fragment.descriptionWebViewFade.setAlpha(0.0f);
                            fragment.descriptionWebViewFade.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration))
                                    .alpha(1.0f).start();
                            fragment.readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
                        }
                    }
                    return;
                }
                return;
            default:
                ((MainActivity) fragment.activityCallbacks).openCart();
                return;
        }
    }
}
