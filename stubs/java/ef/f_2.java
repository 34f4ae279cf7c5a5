// Stands in for an entry of OkHttp's DiskLruCache (okhttp3.internal.cache.DiskLruCache.Entry, renamed
// ef.f_2): the key of one cached response.
package ef;

public final class f_2 {

    public final String key;

    f_2(String key) {
        this.key = key;
    }
}
