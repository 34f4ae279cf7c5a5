/*
 * Animation that changes the height of a ProductPageFragment5 description WebView on every frame
 * by writing layout params and requesting a layout. Fold mode moves the height between 0 and
 * fullHeight. Otherwise it moves between the collapsed-height dimension, read through owner.L(),
 * and fullHeight. willChangeBounds is true because the view's size changes.
 */
package productpage;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;

public final class ProductWebViewSlideAnimation extends Animation {

    public final int mode;
    public final ProductPageFragment5 owner;
    public final View view;
    public final int fullHeight;

    public ProductWebViewSlideAnimation(ProductPageFragment5 imageLoader, WebView webView, int fullHeight, int slideUp) {
        this.mode = slideUp;
        this.owner = imageLoader;
        this.view = webView;
        this.fullHeight = fullHeight;
    }

    // Mode 0 expands the view towards fullHeight, any other mode collapses it
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                if (AppConfigHelper.isFoldDescription2()) {
                    // Grows from 0: with fullHeight 800 and t 0.25 the height is 200. At t exactly
                    // 1 it switches to WRAP_CONTENT, so the final size follows the content.
                    view.getLayoutParams().height =
                            interpolatedTime != 1 ? (int) (fullHeight * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Starts at the collapsed dimension: with collapsed 150, full 750 and t 0.5,
                    // the height is 150 + 300 = 450.
                    view.getLayoutParams().height =
                            interpolatedTime != 1 ? (int) owner.L().getDimension(R.dimen.webview_product_description_collapsed_height) + (int) ((fullHeight - owner.L().getDimension(R.dimen.webview_product_description_collapsed_height)) * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                };
                view.requestLayout();
                break;
            case 1:
            default:
                // On the final frame only fold mode acts, hiding the view with GONE. Non-fold mode
                // leaves the previous frame's height.
                if (interpolatedTime == 1) {
                    if (AppConfigHelper.isFoldDescription2()) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    if (AppConfigHelper.isFoldDescription2()) {
                        // Linear shrink: full 800 at t 0.75 gives 800 − 600 = 200.
                        view.getLayoutParams().height =
                                fullHeight - (int) (fullHeight * interpolatedTime);
                    } else {
                        // Blends toward the collapsed dimension: full 750, collapsed 150 and t 0.5
                        // give 375 + 75 = 450.
                        view.getLayoutParams().height =
                                (fullHeight - (int) (fullHeight * interpolatedTime)) + (int) (owner.L().getDimension(R.dimen.webview_product_description_collapsed_height) * interpolatedTime);
                    };
                    view.requestLayout();
                }
                break;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
