// Stands in for play-services-tasks' completion-listener entry (zzh) that the R8 build inlined:
// the listener is called on the executor once the task completes, unless cancelled before.
package tasks;

import java.util.concurrent.Executor;

public final class ExecutorListener implements QueuedListener {
    private final Executor executor;
    private final Object lock = new Object();
    private completion.DynamicLinkCallback listener;

    public ExecutorListener(Executor executor, completion.DynamicLinkCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onTaskDone(PendingTask task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(() -> {
            completion.DynamicLinkCallback current;
            synchronized (lock) {
                current = listener;
            }
            if (current != null) {
                current.onResult(task);
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
