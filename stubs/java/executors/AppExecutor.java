// Stands in for the executor type that app/util/concurrent/GuardedExecutor.java wraps (renamed
// executors.AppExecutor): any Executor of the library that owns it.
package executors;

import java.util.concurrent.Executor;

public interface AppExecutor extends Executor {
}
