// Stands in for the range seek bar library view that the price filter row uses (two thumbs on one
// track; setRange(min, max, reserve, cells), the selected pair of values and a listener told of
// each move and of the end of a drag), which no served package provides. It draws the track, the chosen segment and the two
// thumbs, and moves the thumb nearer to the finger.
package range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    /** Told of every move of a thumb by the user, and when the user lets go of a thumb. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeBar view, double min, double max, boolean isFromUser);

        void onStopTrackingTouch(RangeBar view, boolean isLeft);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    private double min = 0.0D;
    private double max = 1.0D;
    /** The smallest distance kept between the two values. */
    private double reserve = 0.0D;
    /** Number of equal steps the range is cut into; 1 or less means any value. */
    private int cells = 1;
    private double left = 0.0D;
    private double right = 1.0D;
    /** 0 while the left thumb is dragged, 1 for the right one, -1 when none is. */
    private int dragged = -1;
    private OnRangeChangedListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 3 * density;
        TypedValue accent = new TypedValue();
        int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.DKGRAY;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(color);
        rangePaint.setStrokeWidth(trackHeight);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The bounds, the smallest gap between the two values and the number of steps. */
    public void setRange(double min, double max, double reserve, int cells) {
        this.min = min;
        this.max = Math.max(min, max);
        this.reserve = Math.max(0.0D, Math.min(reserve, this.max - this.min));
        this.cells = cells;
        setSelectedRange(left, right);
    }

    /** Sets both values, kept within the bounds and at least reserve apart; no listener call. */
    public void setSelectedRange(double leftValue, double rightValue) {
        double l = Math.max(min, Math.min(max, Math.min(leftValue, rightValue)));
        double r = Math.max(min, Math.min(max, Math.max(leftValue, rightValue)));
        if (r - l < reserve) {
            r = Math.min(max, l + reserve);
            l = Math.max(min, r - reserve);
        }
        left = l;
        right = r;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        canvas.drawLine(start, y, end, y, trackPaint);
        float leftX = toX(left);
        float rightX = toX(right);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);
        canvas.drawCircle(leftX, y, thumbRadius, rangePaint);
        canvas.drawCircle(rightX, y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(event.getX() - toX(left)) <= Math.abs(event.getX() - toX(right)) ? 0 : 1;
                // Two thumbs on one spot: the one that can still move towards the finger.
                if (left == right) {
                    dragged = event.getX() < toX(left) ? 0 : 1;
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != -1) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != -1) {
                    moveTo(event.getX());
                    boolean isLeft = dragged == 0;
                    dragged = -1;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        double value = snap(fromX(x));
        double l = left;
        double r = right;
        if (dragged == 0) {
            l = Math.max(min, Math.min(value, right - reserve));
        } else {
            r = Math.min(max, Math.max(value, left + reserve));
        }
        if (l == left && r == right) {
            return;
        }
        left = l;
        right = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }

    private double snap(double value) {
        if (cells <= 1 || max <= min) {
            return value;
        }
        double step = (max - min) / cells;
        return min + Math.round((value - min) / step) * step;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(double value) {
        double fraction = max > min ? (value - min) / (max - min) : 0.0D;
        return (float) (trackStart() + fraction * (trackEnd() - trackStart()));
    }

    private double fromX(float x) {
        float width = trackEnd() - trackStart();
        double fraction = width > 0 ? Math.max(0f, Math.min(1f, (x - trackStart()) / width)) : 0.0D;
        return min + fraction * (max - min);
    }
}
