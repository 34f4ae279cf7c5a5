/*
 * Forwards every touch on a view in AccountFragment to a GestureDetector whose listener is a
 * TapGestureListener built around this object.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final AccountFragment host;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(AccountFragment profileFragment, Context context) {
        this.host = profileFragment;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        // Returning true for every event consumes the whole touch stream, so the view's own touch
        // and click handling never receives these events.
        return true;
    }
}
