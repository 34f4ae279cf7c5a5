// Stands in for androidx.core.provider.RequestExecutor.HandlerExecutor (core 1.6.0) under the name
// the app's build gave it: an Executor that runs each command on a Handler's thread.
package fontprovider;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerBackedExecutor implements Executor {

    private final Handler handler;

    public HandlerBackedExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
