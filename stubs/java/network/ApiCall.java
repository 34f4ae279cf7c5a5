// Stands in for Retrofit's Call (retrofit2.Call) under the name most of the code uses
// (network.ApiCall): one request of the shop API, a real retrofit2.Call, with the renamed members
// the code also calls on it: K (isCanceled) and c (enqueue). Every call ShopApi returns is a gg.d_2,
// which is an ApiCall; enqueue takes any retrofit2.Callback (network.ApiCallback, gg.g_2 or a plain
// retrofit2.Callback) and calls it back on the main thread.
package network;

import retrofit2.Call;
import retrofit2.Callback;

public interface ApiCall<T> extends Call<T> {

    default boolean K() {
        return isCanceled();
    }

    default void c(Callback<T> callback) {
        enqueue(callback);
    }
}
