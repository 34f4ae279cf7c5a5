// Stands in for the future completion of Retrofit's CompletableFuture call adapter (renamed gg.h_2):
// i completes the future with a value, j with a failure.
package gg;

import java.util.concurrent.CompletableFuture;

public final class h_2 {

    private h_2() {
    }

    @SuppressWarnings("unchecked")
    public static void i(CompletableFuture future, Object value) {
        future.complete(value);
    }

    public static void j(CompletableFuture future, Throwable failure) {
        future.completeExceptionally(failure);
    }
}
