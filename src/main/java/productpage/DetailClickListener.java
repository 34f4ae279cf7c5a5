/*
 * Click listener for a ProductPageFragment5 page with three actions chosen by mode: 0 opens the
 * product's website URL, 1 toggles the product in the wishlist, and any other value expands or
 * collapses the description WebView. Every action is skipped while the fragment's product is null.
 * The description toggle flips isDescriptionExpanded first, then animates the height with
 * ProductWebViewSlideAnimation, rotates the arrow or fades the overlay, and attaches an
 * ExpansionStateListener only when expanding.
 */
package productpage;

import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import app.core.AppConfigHelper;
import app.data.AppUtils;
import catalog.Product;
import com.bumptech.glide.e_2;
import helpers.SnackbarHelper;
import format.PriceFormatter;

public final class DetailClickListener implements View.OnClickListener {

    public final int mode;
    public final ProductPageFragment5 owner;

    public DetailClickListener(ProductPageFragment5 f, int mode) {
        this.mode = mode;
        this.owner = f;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Product loadedProduct = owner.product;
                if (loadedProduct != null) {
                    MainActivity activity = (MainActivity) owner.activityCallbacks;
                    // openUrl returning false means the URL could not be opened, and the user sees
                    // an error toast instead.
                    if (!AppUtils.openUrl(activity, loadedProduct.getWebsiteUrl())) {
                        PriceFormatter.makeToast(activity, e_2.f(R.string.error_url_not_found)).show();
                    }
                }
                break;
            case 1:
                Product prod = owner.product;
                if (prod != null) {
                    // Current wishlist membership picks the branch. The icon and the toolbar's
                    // liked state are set to match the new state, then both badge sets are
                    // refreshed from the database.
                    if (owner.database.isInWishlist(prod.getId())) {
                        owner.database.removeFromWishlist(owner.product.getId());
                        owner.likeIcon.setImageResource(SnackbarHelper.getWishlistIcon());
                        owner.toolbarController.setLiked(false);
                    } else {
                        owner.database.addToWishlist(owner.product);
                        owner.likeIcon.setImageResource(SnackbarHelper.getWishlistActiveIcon());
                        owner.toolbarController.setLiked(true);
                    }
                    owner.toolbarController.updateCounters(owner.database.getWishlistCount(), owner.database.getCartCount());
                    ((MainActivity) owner.activityCallbacks).updateBadgeCounts(owner.database.getWishlistCount(), owner.database.getCartCount());
                }
                break;
            default:
                // Taps are ignored while isDescriptionUpdating is true, so no second animation
                // starts on top of a running one.
                if (owner.product != null && !owner.isDescriptionUpdating) {
                    // The flag is flipped before branching, so the if below tests the new state:
                    // true means expand.
                    owner.isDescriptionExpanded = !owner.isDescriptionExpanded;
                    if (owner.isDescriptionExpanded) {
                        WebView wv = owner.descriptionWebView;
                        // Measures at the parent's exact width with unbounded height, which yields
                        // the full content height used as the animation target.
                        wv.measure(View.MeasureSpec.makeMeasureSpec(((View)(wv.getParent())).getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int height = wv.getMeasuredHeight();
                        if (AppConfigHelper.isFoldDescription2()) {
                            // In fold mode the view starts at 1 pixel before it is made visible,
                            // so it grows from almost nothing. Otherwise it grows from the
                            // collapsed-height dimension.
                            wv.getLayoutParams().height = 1;
                        }
                        wv.setVisibility(View.VISIBLE);
                        Animation a = new ProductWebViewSlideAnimation(owner, wv, height, 0);
                        // Only the expand animation gets an ExpansionStateListener (mode 1); the
                        // collapse animation has no listener.
                        a.setAnimationListener(new ExpansionStateListener(owner, 1));
                        a.setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration));
                        wv.startAnimation(a);
                        if (AppConfigHelper.isFoldDescription2()) {
                            // isDescriptionExpanded is now true, so the arrow turns by -90
                            // degrees, for example from 0 to -90. The collapse branch turns it
                            // back by +90.
                            owner.productDescriptionNextIcon.animate()
                                    .setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration))
                                    .rotation(owner.productDescriptionNextIcon.getRotation() + (!owner.isDescriptionExpanded ? 90 : -90)).start();
                        } else {
                            // Without fold mode, the fade overlay goes from fully opaque to
                            // transparent and the label switches to "read less". The collapse
                            // branch reverses both.
                            owner.descriptionWebViewFade.setAlpha(1);
                            owner.descriptionWebViewFade.animate().setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration))
                                    .alpha(0).start();
                            owner.readMoreTitle.setText(e_2.f(R.string.read_less));
                        }
                    } else {
                        WebView wv = owner.descriptionWebView;
                        // Collapse starts from the height last measured, which is the target of
                        // the expand animation.
                        int height = wv.getMeasuredHeight();
                        Animation a = new ProductWebViewSlideAnimation(owner, wv, height, 1);
                        a.setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration));
                        wv.startAnimation(a);
                        if (AppConfigHelper.isFoldDescription2()) {
                            owner.productDescriptionNextIcon.animate()
                                    .setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration))
                                    .rotation(owner.productDescriptionNextIcon.getRotation() + (!owner.isDescriptionExpanded ? 90 : -90)).start();
                        } else {
                            owner.descriptionWebViewFade.setAlpha(0);
                            owner.descriptionWebViewFade.animate().setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration))
                                    .alpha(1).start();
                            owner.readMoreTitle.setText(e_2.f(R.string.read_more));
                        }
                    }
                }
                break;
        }
    }
}
