/*
 * Animates the height of the product description web view: mode 0 grows it from its collapsed size
 * to the target height, and any other mode shrinks it back, scaled by the interpolated time from 0
 * to 1. AppConfigHelper.isFoldDescription2 picks what collapsed means: zero height with the view
 * hidden at the end, or the fixed webview_product_description_collapsed_height dimension. Every
 * frame before the last sets the layout height and requests a new layout, and willChangeBounds
 * returns true because the view's bounds change.
 */
package productpage;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;

public final class DescriptionExpandAnimation extends Animation {
    public final int mode;
    public final ProductPageFragment fragment;
    public final View view;
    public final int height;

    public DescriptionExpandAnimation(ProductPageFragment productPageFragment, WebView webView, int height, int mode) {
        this.mode = mode;
        this.fragment = productPageFragment;
        this.view = webView;
        this.height = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.mode) {
            case 0:
                if (AppConfigHelper.isFoldDescription2()) {
                    // -2 is LayoutParams.WRAP_CONTENT, so the last frame lets the height follow
                    // the content; before that, e.g. height 400 at time 0.5 gives 200.
                    this.view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (this.height * interpolatedTime);
                } else {
                    // Starts from the collapsed dimension C and adds the rest scaled by time: with
                    // C = 120 and height 400, time 0.25 gives 120 + 70 = 190.
                    this.view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : ((int) this.fragment.getResources().getDimension(R.dimen.webview_product_description_collapsed_height)) + ((int) ((this.height - this.fragment.getResources().getDimension(R.dimen.webview_product_description_collapsed_height)) * interpolatedTime));
                }
                this.view.requestLayout();
                return;
            default:
                if (interpolatedTime != 1.0f) {
                    if (AppConfigHelper.isFoldDescription2()) {
                        // E.g. height 400 at time 0.75 gives 400 - 300 = 100.
                        this.view.getLayoutParams().height = this.height - ((int) (this.height * interpolatedTime));
                    } else {
                        // Adds back C scaled by time so the view ends near C instead of 0: with C
                        // = 120, time 0.75 gives 100 + 90 = 190.
                        this.view.getLayoutParams().height = (this.height - ((int) (this.height * interpolatedTime))) + ((int) (this.fragment.getResources().getDimension(R.dimen.webview_product_description_collapsed_height) * interpolatedTime));
                    }
                    this.view.requestLayout();
                    return;
                }
                if (AppConfigHelper.isFoldDescription2()) {
                    // 8 is View.GONE; without fold mode the last frame sets nothing, so the
                    // previous frame's height stays.
                    this.view.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
