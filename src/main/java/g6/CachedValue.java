package g6;

/**
 * A value kept in AppConfigHelper's small cache (getCachedValue).
 */
public final class CachedValue {
}
