/*
 * Animation that changes the height of a ProductPageFragment4 description WebView on every frame
 * through its layout params, then requests a layout. Fold mode moves the height between 0 and
 * fullHeight. Non-fold mode moves it between the collapsed-height dimension, read through
 * owner.L(), and fullHeight. willChangeBounds returns true because the view's bounds change during
 * the run.
 */
package productpage;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;

public final class WebViewSlideAnimation extends Animation {

    public final int mode;
    public final ProductPageFragment4 owner;
    public final View view;
    public final int fullHeight;

    public WebViewSlideAnimation(ProductPageFragment4 imageLoader, WebView webView, int fullHeight, int slideUp) {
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
                    // Linear growth from 0: with fullHeight 400 and t 0.5 the height is 200. At t
                    // exactly 1 it becomes WRAP_CONTENT so the view fits its content.
                    view.getLayoutParams().height =
                            interpolatedTime != 1 ? (int) (fullHeight * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // collapsed + (full − collapsed)·t: with collapsed 100, full 500 and t 0.25,
                    // the height is 100 + 100 = 200.
                    view.getLayoutParams().height =
                            interpolatedTime != 1 ? (int) owner.L().getDimension(R.dimen.webview_product_description_collapsed_height) + (int) ((fullHeight - owner.L().getDimension(R.dimen.webview_product_description_collapsed_height)) * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                view.requestLayout();
                break;
            case 1:
            default:
                // On the last frame, fold mode sets the view GONE; non-fold mode keeps the height
                // from the previous frame.
                if (interpolatedTime == 1) {
                    if (AppConfigHelper.isFoldDescription2()) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    if (AppConfigHelper.isFoldDescription2()) {
                        // Shrinks to 0: full 400 at t 0.5 gives 200.
                        view.getLayoutParams().height = fullHeight - (int) (fullHeight * interpolatedTime);
                    } else {
                        // Approaches the collapsed dimension: full 500, collapsed 100 and t 0.5
                        // give 250 + 50 = 300.
                        view.getLayoutParams().height = (fullHeight - (int) (fullHeight * interpolatedTime)) + (int) (owner.L().getDimension(R.dimen.webview_product_description_collapsed_height) * interpolatedTime);
                    }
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
