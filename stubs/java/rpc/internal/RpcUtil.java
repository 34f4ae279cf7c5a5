// Stands in for gRPC's GrpcUtil.getThreadFactory (renamed rpc.internal.RpcUtil.threadFactory):
// daemon threads named by a format with a running number, e.g. "grpc-timer-0".
package rpc.internal;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RpcUtil {

    private RpcUtil() {
    }

    public static ThreadFactory threadFactory(String nameFormat) {
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
