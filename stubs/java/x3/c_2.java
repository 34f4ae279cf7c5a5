// Stands in for SkeletonLayout of the skeleton-loading library under its renamed name: a frame that
// takes the place of a view and, while shown, masks that view (or a template laid out in its place)
// with rounded placeholders.
package x3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class c_2 extends FrameLayout implements CartLoader {
    public final View originView;
    public final View templateView;
    public final b_2 config;
    private final MaskView maskView;
    private boolean showing;

    public c_2(Context context, View originView, View templateView, b_2 config) {
        super(context);
        this.originView = originView;
        this.templateView = templateView;
        this.config = config;
        if (originView != null) {
            addView(originView);
        }
        if (templateView != null) {
            templateView.setVisibility(View.GONE);
            addView(templateView);
        }
        maskView = new MaskView(context, config);
        maskView.setVisibility(View.GONE);
        addView(maskView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        View masked = originView;
        if (templateView != null) {
            templateView.setVisibility(View.VISIBLE);
            if (originView != null) {
                originView.setVisibility(View.INVISIBLE);
            }
            masked = templateView;
        }
        maskView.setMasked(masked);
        maskView.setVisibility(View.VISIBLE);
        maskView.bringToFront();
        maskView.startShimmer();
    }

    @Override
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        maskView.stopShimmer();
        maskView.setVisibility(View.GONE);
        if (templateView != null) {
            templateView.setVisibility(View.GONE);
            if (originView != null) {
                originView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
