// Stands in for play-services-tasks' Task and its implementation (zzw), as the R8 build inlined
// them: a thin holder of a real com.google.android.gms.tasks.Task. The listener entries that the
// app queues in listeners (its inlined addOnSuccessListener / addOnCompleteListener) are handed
// their result once the real task completes, each on its own executor.
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class PendingTask {
    public final Task<Object> task;
    public final ListenerQueue listeners = new ListenerQueue();

    @SuppressWarnings("unchecked")
    public PendingTask(Task<?> task) {
        this.task = (Task<Object>) task;
        // The completing thread drains whatever is queued by then; later entries are drained by
        // the notifyListeners() call that follows their registration.
        this.task.addOnCompleteListener(Runnable::run, done -> notifyListeners());
    }

    public boolean isComplete() {
        return task.isComplete();
    }

    public boolean isCanceled() {
        return task.isCanceled();
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }

    public Exception getException() {
        return task.getException();
    }

    /** addOnSuccessListener(executor, listener). */
    public PendingTask addListener(Executor executor, o6.e_2 listener) {
        task.addOnSuccessListener(executor, listener::b);
        return this;
    }

    /** addOnCompleteListener(listener), called on the main thread. */
    public PendingTask addOnCompleteListener(completion.DynamicLinkCallback listener) {
        task.addOnCompleteListener(done -> listener.onResult(this));
        return this;
    }

    /** Hands every queued entry the outcome, if the task has completed; otherwise keeps them. */
    public void notifyListeners() {
        if (task.isComplete()) {
            listeners.flush(this);
        }
    }
}
