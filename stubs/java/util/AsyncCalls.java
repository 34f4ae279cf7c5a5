// Stands in for play-services-tasks' Tasks.call(executor, callable) as the R8 build renamed it
// (util.AsyncCalls.call): runs the callable on the executor, and the task answers its outcome.
package util;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public final class AsyncCalls {

    private AsyncCalls() {
    }

    public static PendingTask call(Executor executor, Callable<?> callable) {
        return new PendingTask(Tasks.call(executor, callable));
    }
}
