// Stands in for Retrofit's Callback (retrofit2.Callback) under the name most of the code uses
// (network.ApiCallback): the app's callbacks implement onResponse(ApiCall, ApiResponse) and
// onFailure(ApiCall, Throwable); as a real retrofit2.Callback it is handed the real call and
// response and passes them on in these types.
package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ApiCallback<T> extends Callback<T> {

    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse((ApiCall<T>) call, new ApiResponse<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure((ApiCall<T>) call, t);
    }
}
