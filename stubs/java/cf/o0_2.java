// Stands in for OkHttp's Response (okhttp3.Response, renamed cf.o0_2): raw is the real response.
package cf;

import okhttp3.Response;

public final class o0_2 {

    public final Response raw;

    public o0_2(Response raw) {
        this.raw = raw;
    }
}
