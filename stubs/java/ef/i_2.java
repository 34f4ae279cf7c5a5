// Stands in for OkHttp's DiskLruCache (okhttp3.internal.cache.DiskLruCache, renamed ef.i_2) over the
// directory of the HTTP cache (cf.h_2), opened the way okhttp3.Cache opens it, so that the app can
// drop every entry: r() initializes it and fills C with its entries, c0(entry) removes one, I is the
// trim-failed flag. The work is done by the real DiskLruCache.
package ef;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

public final class i_2 {

    // okhttp3.Cache's journal version and values per entry; another value would make the real
    // DiskLruCache discard the journal.
    private static final int VERSION = 201105;
    private static final int ENTRY_COUNT = 2;

    public final LinkedHashMap<String, f_2> C = new LinkedHashMap<>();
    public boolean I;
    private final DiskLruCache cache;

    public i_2(File directory, FileSystem fileSystem) {
        this.cache = DiskLruCache.create(fileSystem, directory, VERSION, ENTRY_COUNT, cf.h_2.MAX_SIZE);
    }

    public synchronized void r() throws IOException {
        cache.initialize();
        C.clear();
        Iterator<DiskLruCache.Snapshot> snapshots = cache.snapshots();
        while (snapshots.hasNext()) {
            DiskLruCache.Snapshot snapshot = snapshots.next();
            C.put(snapshot.key(), new f_2(snapshot.key()));
            snapshot.close();
        }
    }

    public synchronized boolean c0(f_2 entry) throws IOException {
        C.remove(entry.key);
        return cache.remove(entry.key);
    }
}
