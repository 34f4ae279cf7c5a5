// Stands in for the entry of OkHttp's DiskLruCache (package-private there) under the name the
// app's build gave it: the key of one cached response.
package diskcache;

public final class CacheEntry {

    public final String key;

    public CacheEntry(String key) {
        this.key = key;
    }
}
