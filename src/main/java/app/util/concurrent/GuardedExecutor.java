/*
 * Forwards commands to an AppExecutor, wrapping each one in a ResponseRunnable that also holds
 * this executor, until the shared shutdown flag is set.
 */
package app.util.concurrent;

import executors.AppExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.ResponseRunnable;

public final class GuardedExecutor implements Executor {

    public final Executor delegate;
    /**
     * Starts false; it is public and this class only reads it.
     */
    public final AtomicBoolean shutdown;

    public GuardedExecutor(AppExecutor executor) {
        delegate = executor;
        shutdown = new AtomicBoolean();
    }

    // Executor interface; commands are dropped once the flag is set
    @Override
    public final void execute(Runnable command) {
        // The check and the handoff are separate steps, so a command that passes the check just
        // before the flag is set is still forwarded.
        if (shutdown.get()) return;

        ResponseRunnable wrappedCommand = new ResponseRunnable(this, 8, command);
        delegate.execute(wrappedCommand);
    }
}
