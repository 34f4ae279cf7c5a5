// Stands in for OkHttp's Cache (okhttp3.Cache, renamed cf.h_2) on a directory: holds the real
// okhttp3.Cache. The size the app passed is not visible in the code; MAX_SIZE is used.
package cf;

import java.io.File;

import okhttp3.Cache;

public final class h_2 {

    public static final long MAX_SIZE = 10L * 1024 * 1024;

    public final Cache cache;

    public h_2(File directory) {
        this.cache = new Cache(directory, MAX_SIZE);
    }
}
