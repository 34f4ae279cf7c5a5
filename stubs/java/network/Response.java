// Stands in for OkHttp's Response (okhttp3.Response) as the inlined CacheStrategy.isCacheable in
// app/http/CommonModule reads it: code, header(response, name) and cacheControl() (cf.i_2), handed
// on to the real response.
package network;

import cf.i_2;

public final class Response {

    public final okhttp3.Response real;
    public final int code;

    public Response(okhttp3.Response real) {
        this.real = real;
        this.code = real.code();
    }

    public static String header(Response response, String name) {
        return response.real.header(name);
    }

    public i_2 cacheControl() {
        return i_2.of(real.cacheControl());
    }
}
