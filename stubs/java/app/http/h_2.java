// Stands in for OkHttp's header checks (Headers.checkName / checkValue, renamed app.http.h_2.p / q):
// each hands the name or value to a real okhttp3.Headers.Builder, which throws
// IllegalArgumentException for a character a header may not hold.
package app.http;

import okhttp3.Headers;

public final class h_2 {

    private h_2() {
    }

    public static void p(String name) {
        new Headers.Builder().add(name, "");
    }

    public static void q(String value, String name) {
        new Headers.Builder().add(name, value);
    }
}
