// Stands in for an obfuscated library class that app/cachehelper/CacheHelper.kt creates for its
// kind 28 (kept in its field "first"). The code calls no member of it, so it declares none.
package state;

public class StateHolder {
}
