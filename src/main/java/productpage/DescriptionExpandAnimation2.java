/*
 * Drives the height of the product description web view frame by frame, growing it toward a
 * measured full height when type is 0 and shrinking it for any other type.
 * AppConfigHelper.isFoldDescription2() picks between two modes. Fold mode animates from or to zero
 * and hides the view when a collapse ends. The other mode animates between the full height and the
 * webview_product_description_collapsed_height dimension. Callers measure the view, pick the type
 * and start this animation on the view.
 */
package productpage;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;

public final class DescriptionExpandAnimation2 extends Animation {
    public final ProductPageFragment3 fragment;
    public final View view;
    public final int startHeight;
    public final int type;

    public DescriptionExpandAnimation2(ProductPageFragment3 fragment, WebView view, int height, int type) {
        this.fragment = fragment;
        this.view = view;
        this.startHeight = height;
        this.type = type;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (this.type) {
            case 0:
                // Fold mode sets the height to startHeight times progress, so 1000 at t=0.5 gives
                // 500. The last frame switches to -2 (WRAP_CONTENT) instead of a fixed size.
                if (AppConfigHelper.isFoldDescription2()) {
                    this.view.getLayoutParams().height = interpolatedTime != 1.0f ?
                            (int) ((float) this.startHeight * interpolatedTime) : -2;
                } else {
                    // Without fold mode the height is the collapsed dimension plus a share of the
                    // gap. With collapsed 200, start 1000 and t=0.5 that is 200 + 400 = 600.
                    this.view.getLayoutParams().height = interpolatedTime != 1.0f ?
                            ((int) this.fragment.getResources().getDimension(R.dimen.webview_product_description_collapsed_height)) +
                                    ((int) ((this.startHeight - this.fragment.getResources().getDimension(R.dimen.webview_product_description_collapsed_height)) * interpolatedTime)) : -2;
                }
                this.view.requestLayout();
                return;
            default:
                // On the last frame fold mode hides the view (8 is View.GONE). The other mode sets
                // nothing, so the height from the previous frame remains.
                if (interpolatedTime == 1.0f) {
                    if (AppConfigHelper.isFoldDescription2()) {
                        this.view.setVisibility(8);
                    }
                } else {
                    if (AppConfigHelper.isFoldDescription2()) {
                        this.view.getLayoutParams().height = this.startHeight - ((int) (((float) this.startHeight) * interpolatedTime));
                    } else {
                        // Blends from startHeight toward the collapsed dimension. With start 1000,
                        // collapsed 200 and t=0.5 the height is 1000 - 500 + 100 = 600.
                        this.view.getLayoutParams().height = (this.startHeight - ((int) (((float) this.startHeight) * interpolatedTime)))
                                + ((int) (this.fragment.getResources().getDimension(R.dimen.webview_product_description_collapsed_height) * interpolatedTime));
                    }
                    this.view.requestLayout();
                }
                return;
        }
    }

    /**
     * Returning true tells the animation framework that this animation changes the view's bounds.
     */
    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
