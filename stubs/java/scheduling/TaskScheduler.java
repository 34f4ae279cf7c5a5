// Stands in for OkHttp 4's TaskRunner.INSTANCE (the shared runner of the disk cache's clean-up
// jobs) under the name the app's build gave it. With the served OkHttp 3.14.9 each disk cache
// runs its clean-up on its own executor, so the runner is only handed to the cache.
package scheduling;

public final class TaskScheduler {

    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private TaskScheduler() {
    }
}
