// Stands in for play-services-tasks' success- and failure-listener entries (zzn, zzl) that the R8
// build merged and inlined: on completion the success listener gets the result, or the failure
// listener the exception, on the executor, unless cancelled before.
package o6;

import tasks.PendingTask;
import tasks.QueuedListener;

import java.util.concurrent.Executor;

public final class TaskListenerEntry implements QueuedListener {
    private final Executor executor;
    private final Object lock = new Object();
    private e_2 successListener;
    private FailureListener failureListener;

    public TaskListenerEntry(Executor executor, e_2 successListener) {
        this.executor = executor;
        this.successListener = successListener;
    }

    public TaskListenerEntry(Executor executor, FailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    @Override
    public void onTaskDone(PendingTask task) {
        if (task.isCanceled()) {
            return;
        }
        boolean successful = task.isSuccessful();
        synchronized (lock) {
            if (successful ? successListener == null : failureListener == null) {
                return;
            }
        }
        executor.execute(() -> {
            e_2 onSuccess;
            FailureListener onFailure;
            synchronized (lock) {
                onSuccess = successListener;
                onFailure = failureListener;
            }
            if (successful && onSuccess != null) {
                onSuccess.b(task.getResult());
            } else if (!successful && onFailure != null) {
                onFailure.onFailure(task.getException());
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            successListener = null;
            failureListener = null;
        }
    }
}
