// Stands in for okio's AsyncTimeout (okio.AsyncTimeout) as the inlined watchdog code in
// app/http/CommonModule reads it: the queue head, its condition and idle timeout, and each node's
// next and timeoutAt. A real okio.AsyncTimeout.
package timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeout extends okio.AsyncTimeout {

    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static AsyncTimeout head;

    public AsyncTimeout next;
    public long timeoutAt;
}
