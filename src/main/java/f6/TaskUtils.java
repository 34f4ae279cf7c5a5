package f6;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

/**
 * Task helpers.
 */
public final class TaskUtils {

    private TaskUtils() {
    }

    /** A task that has already finished with the value. */
    public static PendingTask forResult(Object value) {
        return new PendingTask(Tasks.forResult(value));
    }
}
