// Stands in for Retrofit's Response (retrofit2.Response, renamed gg.p0_2) around the real one: a() is
// isSuccessful(), b the body, c the error body (gg.ErrorBody, whose i() is string()).
package gg;

import retrofit2.Response;

public class p0_2<T> {

    public final Response<T> response;
    public final T b;
    public final ErrorBody c;

    public p0_2(Response<T> response) {
        this.response = response;
        this.b = response.body();
        this.c = response.errorBody() == null ? null : new ErrorBody(response.errorBody());
    }

    public final boolean a() {
        return response.isSuccessful();
    }
}
