// Stands in for OkHttp's DiskLruCache under the name the app's build gave it, opened on the
// directory of the HTTP response cache (okhttp3.Cache: journal version 201105, two files per
// entry). It hands on to the served okhttp3.internal.cache.DiskLruCache: initialize() reads the
// journal and lists the readable entries in lruEntries; removeEntry deletes one from disk.
package diskcache;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import scheduling.TaskScheduler;

public final class LruDiskCache {

    private static final int VERSION = 201105;
    private static final int ENTRY_COUNT = 2;

    public final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    public boolean trimFailed;

    private final DiskLruCache cache;

    public LruDiskCache(File directory, TaskScheduler taskScheduler) {
        this.cache = DiskLruCache.create(FileSystem.SYSTEM, directory, VERSION, ENTRY_COUNT, Long.MAX_VALUE);
    }

    public synchronized void initialize() throws IOException {
        cache.initialize();
        lruEntries.clear();
        Iterator<DiskLruCache.Snapshot> snapshots = cache.snapshots();
        while (snapshots.hasNext()) {
            DiskLruCache.Snapshot snapshot = snapshots.next();
            lruEntries.put(snapshot.key(), new CacheEntry(snapshot.key()));
            snapshot.close();
        }
    }

    public synchronized boolean removeEntry(CacheEntry entry) throws IOException {
        lruEntries.remove(entry.key);
        return cache.remove(entry.key);
    }
}
