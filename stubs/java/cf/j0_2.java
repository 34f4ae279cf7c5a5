// Stands in for OkHttp's Request.Builder (okhttp3.Request.Builder, renamed cf.j0_2): starts from a
// request (androidx.appcompat.widget.x_2); c holds its headers; b is header(name, value), c(method,
// body) is method(method, body), a() builds the request.
package cf;

import androidx.appcompat.widget.x_2;

import okhttp3.Headers;
import okhttp3.internal.http.HttpMethod;

public final class j0_2 {

    public final cf.x_2 c;
    private a0_2 url;
    private String method;
    private m0_2 body;
    private final Object tags;

    public j0_2(x_2 request) {
        this.url = (a0_2) request.t;
        this.method = (String) request.u;
        this.c = new cf.x_2(((Headers) request.v).newBuilder());
        this.body = (m0_2) request.w;
        this.tags = request.x;
    }

    public j0_2 b(String name, String value) {
        c.builder.set(name, value);
        return this;
    }

    /**
     * A null method gives IllegalArgumentException here, where OkHttp's method() throws
     * NullPointerException; an empty method also gives IllegalArgumentException.
     */
    public j0_2 c(String method, m0_2 body) {
        if (method == null || method.length() == 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (body == null) {
            if (HttpMethod.requiresRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        this.method = method;
        this.body = body;
        return this;
    }

    public x_2 a() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new x_2(url, method, c.builder.build(), body, tags);
    }
}
