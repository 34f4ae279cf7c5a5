// Stands in for Compose's FontListFontFamilyTypefaceAdapter as the R8 build renamed it (i0.h_2):
// it resolves font lists using the given cache of asynchronously loaded fonts.
package i0;

import androidx.collection.LruCache;

public final class h_2 {

    public final LruCache<Object, Object> asyncTypefaceCache;

    public h_2(LruCache<Object, Object> asyncTypefaceCache) {
        this.asyncTypefaceCache = asyncTypefaceCache;
    }
}
