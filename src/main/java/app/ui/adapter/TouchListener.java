/*
 * One touch listener class serves two jobs chosen by kind. Kind 0 keeps the price RangeBar's drags
 * from being taken by the filter list. Any other kind times lifts on a GestureTracker and never
 * consumes the event.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gesture.GestureTracker;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View container, MotionEvent motionEvent) {
        return switch (this.kind) {
            case 0 -> onRangeBarTouch(container, motionEvent);
            default -> onTrackerTouch(motionEvent);
        };
    }

    private boolean onRangeBarTouch(View container, MotionEvent motionEvent) {
        PriceRangeHolder priceRangeHolder = (PriceRangeHolder) this.target;
        int action = motionEvent.getAction();
        FilterListAdapter filterListAdapter = priceRangeHolder.adapter;
        // Action 1 is ACTION_UP, which lets the list intercept again. Every other action, cancel
        // included, keeps interception blocked.
        if (action == 1) {
            ((RecyclerView) filterListAdapter.callbackOrRecyclerView).requestDisallowInterceptTouchEvent(false);
        } else {
            ((RecyclerView) filterListAdapter.callbackOrRecyclerView).requestDisallowInterceptTouchEvent(true);
        }
        // The view's own onTouchEvent result is returned, so the RangeBar still handles the drag
        // itself.
        return container.onTouchEvent(motionEvent);
    }

    private boolean onTrackerTouch(MotionEvent motionEvent) {
        GestureTracker gestureTracker = (GestureTracker) this.target;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - gestureTracker.lastEventTime;
            // The window is 0 to 300 ms inclusive. A negative elapsed time, from a clock moving
            // backwards, counts as outside the window.
            if (!(elapsed >= 0L && elapsed <= 300L)) {
                gestureTracker.armed = false;
            }
            gestureTracker.reset();
            gestureTracker.armed = true;
            // The tracker leaves this step armed, with this lift's time stored, so the next lift
            // is measured from here.
            gestureTracker.lastEventTime = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
