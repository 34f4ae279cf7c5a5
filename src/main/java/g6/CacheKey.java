package g6;

/**
 * The key of a value kept in AppConfigHelper's small cache (getCachedValue).
 */
public final class CacheKey {
}
