/*
 * Click listener for a ProductPageFragment6 page. Mode 0 toggles the product in the wishlist, and
 * mode 1 expands or collapses the description WebView through DetailWebViewSlideAnimation. Any
 * other mode, including 2, which the add-to-cart snackbar action uses, opens the cart through
 * MainActivity. The first two modes do nothing until the fragment's product is loaded; the cart
 * action does not check it.
 */
package productpage;

import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import app.core.AppConfigHelper;
import catalog.Product;
import com.bumptech.glide.e_2;
import helpers.SnackbarHelper;

public final class ProductActionClickListener3 implements View.OnClickListener {

    public final int mode;
    public final ProductPageFragment6 owner;

    public ProductActionClickListener3(ProductPageFragment6 f, int mode) {
        this.mode = mode;
        this.owner = f;
    }

    @Override
    public final void onClick(View v) {
        Product prod;
        switch (mode) {
            case 0:
                prod = owner.product;
                if (prod != null) {
                    // Membership picks the branch. The like button icon and the toolbar's liked
                    // state follow the new state, then both badge sets are refreshed from the
                    // database.
                    if (owner.database.isInWishlist(prod.getId())) {
                        owner.database.removeFromWishlist(owner.product.getId());
                        owner.likeButton.setImageResource(SnackbarHelper.getWishlistIcon());
                        owner.toolbarController.setLiked(false);
                    } else {
                        owner.database.addToWishlist(owner.product);
                        owner.likeButton.setImageResource(SnackbarHelper.getWishlistActiveIcon());
                        owner.toolbarController.setLiked(true);
                    }
                    owner.toolbarController.updateCounters(owner.database.getWishlistCount(), owner.database.getCartCount());
                    ((MainActivity) owner.activityCallbacks).updateBadgeCounts(owner.database.getWishlistCount(), owner.database.getCartCount());
                }
                break;
            case 1:
                // Taps are ignored while descriptionChanged is true, as well as before the product
                // loads.
                if (owner.product != null && !owner.descriptionChanged) {
                    // Flipped before branching, so true below means this tap expands.
                    owner.isDescriptionExpanded = !owner.isDescriptionExpanded;
                    if (owner.isDescriptionExpanded) {
                        WebView wv = owner.descriptionWebView;
                        // Exact parent width and unbounded height give the full content height,
                        // which is the expand target.
                        wv.measure(View.MeasureSpec.makeMeasureSpec(((View)(wv.getParent())).getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int height = wv.getMeasuredHeight();
                        if (AppConfigHelper.isFoldDescription2()) {
                            // Fold mode starts the view at 1 pixel before making it visible;
                            // non-fold mode grows from the collapsed dimension.
                            wv.getLayoutParams().height = 1;
                        }
                        wv.setVisibility(View.VISIBLE);
                        Animation a = new DetailWebViewSlideAnimation(owner, wv, height, 0);
                        // Only expanding attaches an ExpansionStateListener, here with mode 2; the
                        // collapse animation runs without one.
                        a.setAnimationListener(new ExpansionStateListener(owner,  2));
                        a.setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration));
                        wv.startAnimation(a);
                        if (AppConfigHelper.isFoldDescription2()) {
                            // The flag is already true, so the arrow turns −90 degrees on expand;
                            // the collapse branch adds +90.
                            owner.productDescriptionNextIcon.animate()
                                    .setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration))
                                    .rotation(owner.productDescriptionNextIcon.getRotation() + (!owner.isDescriptionExpanded ? 90 : -90)).start();
                        } else {
                            // The overlay fades from 1 to 0 and the label reads "read less";
                            // collapsing reverses both.
                            owner.descriptionWebViewFade.setAlpha(1);
                            owner.descriptionWebViewFade.animate().setDuration(owner.L().getInteger(R.integer.webview_product_description_anim_duration))
                                    .alpha(0).start();
                            owner.readMoreTitle.setText(e_2.f(R.string.read_less));
                        }
                    } else {
                        WebView wv = owner.descriptionWebView;
                        // Collapse starts from the height measured for the last expand.
                        int height = wv.getMeasuredHeight();
                        Animation a = new DetailWebViewSlideAnimation(owner, wv, height, 1);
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
            // Casts the host to MainActivity and opens the cart, without checking that a product
            // is loaded.
            default:
                ((MainActivity) owner.activityCallbacks).openCart();
                break;
        }
    }
}
