// Stands in for play-services-tasks' TaskCompletionSource as the R8 build renamed it
// (completion.TaskCompletion): a thin holder of the real one; task is its task.
package completion;

import com.google.android.gms.tasks.TaskCompletionSource;

import tasks.PendingTask;

public final class TaskCompletion {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final PendingTask task = new PendingTask(source.getTask());
}
