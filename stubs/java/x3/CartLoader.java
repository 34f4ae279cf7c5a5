// Stands in for the skeleton layout of the skeleton-loading library (com.faltenreich
// skeletonlayout: the Skeleton interface and SkeletonLayout) under the renamed name the app uses: a
// frame that takes the place of a view and, while shown, masks it with rounded placeholders. The
// app's renamed code reads the shown state under several field names (active, isShowing, loading,
// running, showing, shown); show and hide keep them all equal.
package x3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class CartLoader extends FrameLayout {
    public boolean active;
    public boolean isShowing;
    public boolean loading;
    public boolean running;
    public boolean showing;
    public boolean shown;

    public final View originView;
    public final View templateView;
    public final b_2 config;
    private final MaskView maskView;

    protected CartLoader(Context context, View originView, View templateView, b_2 config) {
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

    private void setShown(boolean value) {
        active = value;
        isShowing = value;
        loading = value;
        running = value;
        showing = value;
        shown = value;
    }

    /** showSkeleton(). */
    public void show() {
        if (showing) {
            return;
        }
        setShown(true);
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

    /** showOriginal(). */
    public void hide() {
        if (!showing) {
            return;
        }
        setShown(false);
        maskView.stopShimmer();
        maskView.setVisibility(View.GONE);
        if (templateView != null) {
            templateView.setVisibility(View.GONE);
            if (originView != null) {
                originView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** showSkeleton(), as some callers name it. */
    public void start() {
        show();
    }

    /** showOriginal(), as some callers name it. */
    public void stop() {
        hide();
    }
}
