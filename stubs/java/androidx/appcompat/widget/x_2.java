// Stands in for OkHttp's Request as the R8 build renamed it (androidx.appcompat.widget.x_2; R8 merged
// it with other classes of the same shape, so its fields are untyped): t the URL (cf.a0_2), u the
// method, v the headers (okhttp3.Headers), w the body (cf.m0_2 or null), x the tags (the real
// okhttp3.Request the fields came from, whose tags a rebuilt request keeps). hf.f_2 turns it into the
// real request. e() is the request's cache control (cf.i_2), read from its headers.
// R8 merged the font provider query builder into the same class: x_2(loader, name) starts a query
// for the font name (t), whose width (u), weight (v), italic (w) and best-effort flag (x) the caller
// sets (SplashFragment.startFontRequest).
package androidx.appcompat.widget;

public final class x_2 {

    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;

    public x_2(Object url, Object method, Object headers, Object body, Object tags) {
        this.t = url;
        this.u = method;
        this.v = headers;
        this.w = body;
        this.x = tags;
    }

    public x_2(Object loader, Object name) {
        this.t = name;
    }

    public cf.i_2 e() {
        return cf.i_2.of(okhttp3.CacheControl.parse((okhttp3.Headers) v));
    }
}
