// Stands in for OkHttp's HttpUrl (okhttp3.HttpUrl, renamed cf.a0_2): i is the whole URL as text; url
// is the real okhttp3.HttpUrl.
package cf;

import okhttp3.HttpUrl;

public final class a0_2 {

    public final HttpUrl url;
    public final String i;

    public a0_2(HttpUrl url) {
        this.url = url;
        this.i = url.toString();
    }
}
