// Stands in for f6.i9_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and play-services-tasks' Tasks.forResult (g).
package f6;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public final class i9_2 {

    /** A task already completed with the given result. */
    public static PendingTask g(Object result) {
        return new PendingTask(Tasks.forResult(result));
    }
}
