// Stands in for OkHttp's Headers.Builder (okhttp3.Headers.Builder, renamed cf.x_2): f is removeAll,
// c is add (the lenient add, after the caller's own checks); both hand on to the real builder.
package cf;

import okhttp3.Headers;

public final class x_2 {

    final Headers.Builder builder;

    public x_2(Headers.Builder builder) {
        this.builder = builder;
    }

    public x_2 f(String name) {
        builder.removeAll(name);
        return this;
    }

    public x_2 c(String name, String value) {
        builder.add(name, value);
        return this;
    }
}
