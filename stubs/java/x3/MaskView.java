// Part of the stand-in for the skeleton-loading library (see CartLoader): the view drawn over a
// skeleton. It paints a rounded mask over every visible leaf view of the masked view, with an
// optional shimmer band moving across.
package x3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

public final class MaskView extends View {
    private final b_2 config;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private View masked;
    private ValueAnimator animator;
    private float shimmerOffset;

    public MaskView(Context context, b_2 config) {
        super(context);
        this.config = config;
        maskPaint.setColor(config.maskColor);
    }

    /** The view whose leaves are masked. */
    public void setMasked(View masked) {
        this.masked = masked;
        invalidate();
    }

    public void startShimmer() {
        if (!config.showShimmer || animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(config.shimmerDurationInMillis);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            shimmerOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (masked == null) {
            return;
        }
        boolean shimmer = config.showShimmer && getWidth() > 0;
        if (shimmer) {
            // The band is always half the view's width and sweeps left to right; the library's
            // settings for shimmer direction and angle have no counterpart here.
            float band = getWidth() / 2f;
            float start = -band + shimmerOffset * (getWidth() + band);
            shimmerPaint.setShader(new LinearGradient(start, 0f, start + band, 0f,
                    new int[]{config.maskColor, config.shimmerColor, config.maskColor}, null, Shader.TileMode.CLAMP));
            shimmerPaint.setColor(config.maskColor);
        }
        drawLeaves(canvas, masked, shimmer ? shimmerPaint : maskPaint);
    }

    private void drawLeaves(Canvas canvas, View view, Paint paint) {
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    drawLeaves(canvas, child, paint);
                }
            }
            return;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] own = new int[2];
        int[] other = new int[2];
        getLocationInWindow(own);
        view.getLocationInWindow(other);
        float left = other[0] - own[0];
        float top = other[1] - own[1];
        rect.set(left, top, left + view.getWidth(), top + view.getHeight());
        canvas.drawRoundRect(rect, config.maskCornerRadius, config.maskCornerRadius, paint);
    }
}
