package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.firebase.messaging.FirebaseMessaging;

import runnables.DispatchRunnable;

import firebaseapp.FirebaseAppHelper;

import installations.InstallationsApi;
import installations.InstallationsClient;

import tasks.PendingTask;
import tasks.TaskSource;
import tasks.TaskThreads;

/**
 * Gesture listener whose double tap and long press each fetch a Firebase value and pass it to
 * ClipboardCopyCallback.
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ProfileTouchListener owner;

    public TapGestureListener(ProfileTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        Object lock = InstallationsClient.LOCK;
        // The installation ID is fetched asynchronously. ClipboardCopyCallback with mode 0
        // receives the result on the main thread.
        PendingTask task = ((InstallationsClient) FirebaseAppHelper.getInstance().get(InstallationsApi.class)).getId();
        ClipboardCopyCallback onCompleteCallback = new ClipboardCopyCallback(this, 0);
        task.addListener(TaskThreads.MAIN, onCompleteCallback);
        // The event is not consumed here; the superclass decides the return value.
        return super.onDoubleTapEvent(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        p2_2 messagingDefault = FirebaseMessaging.k;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseAppHelper.getInstance());
        }
        final TaskSource taskCompletionSource = new TaskSource();
        // The work runs on the messaging instance's executor. The result arrives through the task
        // source and goes to ClipboardCopyCallback with mode 1 on the main thread.
        messaging.f.execute(new DispatchRunnable(messaging, 19, taskCompletionSource));
        PendingTask task = taskCompletionSource.task;
        ClipboardCopyCallback onCompleteCallback = new ClipboardCopyCallback(this, 1);
        task.addListener(TaskThreads.MAIN, onCompleteCallback);
    }
}
