// Stands in for Retrofit's Callback (retrofit2.Callback, renamed gg.g_2): the app's callbacks
// implement c (onResponse) and a (onFailure) with gg types; as a real retrofit2.Callback it is handed
// the real call and response and passes them on in these types.
package gg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface g_2<T> extends Callback<T> {

    void c(d_2<T> call, p0_2<T> response);

    void a(d_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        c((d_2<T>) call, new p0_2<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a((d_2<T>) call, t);
    }
}
