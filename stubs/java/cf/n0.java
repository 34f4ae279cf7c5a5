// Stands in for OkHttp's Response.Builder (okhttp3.Response.Builder, renamed cf.n0): starts from a
// response; f holds its headers; a() builds the real response with them.
package cf;

import okhttp3.Response;

public final class n0 {

    public final x_2 f;
    private final Response.Builder builder;

    public n0(o0_2 response) {
        this.builder = response.raw.newBuilder();
        this.f = new x_2(response.raw.headers().newBuilder());
    }

    public o0_2 a() {
        return new o0_2(builder.headers(f.builder.build()).build());
    }
}
