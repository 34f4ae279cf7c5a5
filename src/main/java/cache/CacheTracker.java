package cache;

/**
 * Called by CacheHelper after it deletes rows of cache_table, inside its lock on the database
 * helper and before the database is closed. Nothing in the app keeps track of those deletions,
 * so there is nothing further to do here.
 */
public final class CacheTracker {

    private CacheTracker() {
    }

    public static void onDeleted() {
    }
}
