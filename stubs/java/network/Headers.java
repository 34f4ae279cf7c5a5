// Stands in for OkHttp's Headers (okhttp3.Headers) as the inlined Headers.of in app/http/CommonModule
// builds it from checked, alternating names and values; real is the served okhttp3.Headers.
package network;

public final class Headers {

    public final okhttp3.Headers real;

    public Headers(String[] namesAndValues) {
        this.real = okhttp3.Headers.of(namesAndValues);
    }
}
