/*
 * Handles the wishlist, description toggle and open-cart buttons on ProductPageFragment3, picked
 * by the action code. The description toggle flips descriptionExpanded and measures the web view.
 * It then runs DescriptionExpandAnimation2 with type 0 to grow or 1 to shrink. In fold mode an
 * arrow rotation runs alongside it; otherwise a fade overlay and a label swap do. While the expand
 * animation runs, ExpansionStateListener code 0 keeps descriptionLoaded true, and this listener
 * ignores further toggle taps. Codes above 1 open the cart, which is the action the add-to-cart
 * snackbar uses.
 */
package productpage;

import android.view.View;
import android.view.animation.Animation;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import helpers.SnackbarHelper;

import app.core.AppConfigHelper;

import catalog.Product;

public final class SimpleProductControlsListener implements View.OnClickListener {

    /**
     * Action codes: 0 toggles the wishlist, 1 toggles the description, and any other value opens
     * the cart.
     */
    public final int action;
    public final ProductPageFragment3 fragment;

    public SimpleProductControlsListener(ProductPageFragment3 fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Product product;
        switch (this.action) {
            case 0:
                product = fragment.product;
                if (product != null) {
                    // Toggles wishlist membership and sets the like icon and toolbar state to
                    // match, then refreshes both badge sets from the database counts.
                    if (fragment.database.isInWishlist(product.getId())) {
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
            case 1:
                product = fragment.product;
                // Taps are ignored while ExpansionStateListener holds descriptionLoaded true
                // during expansion. The expanded flag flips first, so the branch below follows the
                // new state.
                if (product != null && !fragment.descriptionLoaded) {
                    fragment.descriptionExpanded = !fragment.descriptionExpanded;
                    if (fragment.descriptionExpanded) {
                        // Exact parent width and unbounded height yield the full content height,
                        // which DescriptionExpandAnimation2 grows toward.
                        fragment.descriptionWebView.measure(View.MeasureSpec.makeMeasureSpec(((View) fragment.descriptionWebView.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int webHeight = fragment.descriptionWebView.getMeasuredHeight();
                        if (AppConfigHelper.isFoldDescription2()) {
                            // Fold-mode expansion grows from startHeight times progress, so the
                            // view starts at 1 pixel rather than appearing at full height.
                            fragment.descriptionWebView.getLayoutParams().height = 1;
                        }
                        // 0 is View.VISIBLE. This matters because a fold-mode collapse leaves the
                        // view GONE.
                        fragment.descriptionWebView.setVisibility(0);

                        Animation expandAnimation = new DescriptionExpandAnimation2(fragment, fragment.descriptionWebView, webHeight, 0);
                        expandAnimation.setAnimationListener(new ExpansionStateListener(fragment, 0));
                        expandAnimation.setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration));
                        fragment.descriptionWebView.startAnimation(expandAnimation);

                        if (AppConfigHelper.isFoldDescription2()) {
                            // The arrow rotates by -90 degrees on expand and by +90 on collapse.
                            fragment.productDescriptionNextIcon.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).rotation(fragment.productDescriptionNextIcon.getRotation() + (!fragment.descriptionExpanded ? 90 : -90)).start();
                        } else {
                            fragment.descriptionFadeView.setAlpha(1.0f);
                            fragment.descriptionFadeView.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).alpha(0.0f).start();
                            fragment.readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_less));
                        }
                    } else {
                        // The collapse starts from the view's latest measured height, and no
                        // listener is attached, so descriptionLoaded is not raised during it.
                        int webHeight = fragment.descriptionWebView.getMeasuredHeight();

                        Animation collapseAnimation = new DescriptionExpandAnimation2(fragment, fragment.descriptionWebView, webHeight, 1);
                        collapseAnimation.setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration));
                        fragment.descriptionWebView.startAnimation(collapseAnimation);

                        if (AppConfigHelper.isFoldDescription2()) {
                            fragment.productDescriptionNextIcon.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).rotation(fragment.productDescriptionNextIcon.getRotation() + (!fragment.descriptionExpanded ? 90 : -90)).start();
                        } else {
                            // When fold mode is off, the overlay fades from alpha 0 to 1 during
                            // the collapse and the label returns to read_more.
                            fragment.descriptionFadeView.setAlpha(0.0f);
                            fragment.descriptionFadeView.animate().setDuration((long) fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).alpha(1.0f).start();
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
