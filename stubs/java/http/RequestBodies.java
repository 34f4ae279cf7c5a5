// Stands in for OkHttp's RequestBody.create(String, MediaType) under the name the code uses
// (http.RequestBodies): the same body as cf.m0_2.c.
package http;

import cf.l0_2;
import cf.m0_2;

import okhttp3.MediaType;

public final class RequestBodies {

    private RequestBodies() {
    }

    public static l0_2 create(String content, MediaType contentType) {
        return m0_2.c(content, contentType);
    }
}
