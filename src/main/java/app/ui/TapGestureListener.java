/*
 * Gesture listener that fetches Firebase identifiers on hidden gestures. A double tap requests the
 * Firebase Installations id, and a long press requests the Firebase Messaging token. Each result
 * is wrapped in a PendingTask and delivered on the main thread to ClipboardCopyCallback, with mode
 * 0 for the id and 1 for the token.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.firebase.messaging.FirebaseMessaging;



import com.google.firebase.installations.FirebaseInstallations;

import tasks.PendingTask;
import com.google.android.gms.tasks.TaskExecutors;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureTouchListener owner;

    public TapGestureListener(GestureTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // onDoubleTapEvent fires for the down, move and up events of the second tap, so this check
        // starts exactly one request per double tap.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            PendingTask task = new PendingTask(FirebaseInstallations.getInstance().getId());
            ClipboardCopyCallback onCompleteCallback = new ClipboardCopyCallback(this, 0);
            task.addListener(TaskExecutors.MAIN_THREAD, onCompleteCallback);
        }
        // Returns the superclass result, so the event is not marked as consumed here.
        return super.onDoubleTapEvent(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The superclass call runs first; the token request does not depend on it.
        super.onLongPress(e);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token is fetched on the messaging instance's executor and goes to
        // ClipboardCopyCallback with mode 1 on the main thread.
        PendingTask task = new PendingTask(messaging.getToken());
        ClipboardCopyCallback onCompleteCallback = new ClipboardCopyCallback(this, 1);
        task.addListener(TaskExecutors.MAIN_THREAD, onCompleteCallback);
    }
}
