// Stands in for an obfuscated library interface that the R8-merged app/cachehelper/CacheHelper.kt
// implements. The code calls no member of it, so it declares none.
package compat;

public interface CompatListener {
}
