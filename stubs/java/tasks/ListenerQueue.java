// Stands in for play-services-tasks' listener queue (zzr) that the R8 build inlined: entries wait
// here until their task completes, then each is handed the task once.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<QueuedListener> queue = new ArrayDeque<>();

    public void add(QueuedListener entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public void flush(PendingTask task) {
        while (true) {
            QueuedListener entry;
            synchronized (queue) {
                entry = queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onTaskDone(task);
        }
    }
}
