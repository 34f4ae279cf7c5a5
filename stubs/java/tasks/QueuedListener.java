// Stands in for play-services-tasks' internal listener entry interface (zzq): handed the task
// when it completes; cancel() drops the listener (the activity it belongs to has stopped).
package tasks;

public interface QueuedListener {
    void onTaskDone(PendingTask task);

    void cancel();
}
