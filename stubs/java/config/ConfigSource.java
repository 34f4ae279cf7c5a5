// Stands in for a library source type that app/cachehelper/CacheHelper.kt keeps (renamed
// config.ConfigSource); nothing is called on it.
package config;

public interface ConfigSource {
}
