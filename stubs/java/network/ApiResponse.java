// Stands in for Retrofit's Response (retrofit2.Response) under the name most of the code uses
// (network.ApiResponse): body is the converted body (null unless successful); the real response is
// wrapped. It is a gg.p0_2, so that the error-body helpers taking one accept it.
package network;

import gg.p0_2;

import retrofit2.Response;

public class ApiResponse<T> extends p0_2<T> {

    public final T body;

    public ApiResponse(Response<T> response) {
        super(response);
        this.body = response.body();
    }

    public final boolean isSuccessful() {
        return response.isSuccessful();
    }
}
