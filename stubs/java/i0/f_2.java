// Stands in for Compose's font resolver globals (FontFamilyResolverKt) as the R8 build renamed
// them (i0.f_2): a = GlobalTypefaceRequestCache, b = the cache of asynchronously loaded fonts
// (GlobalAsyncTypefaceCache), an LruCache of 16 entries.
package i0;

import androidx.collection.LruCache;

public final class f_2 {

    public static final cb.a_2 a = new cb.a_2();
    public static final LruCache<Object, Object> b = new LruCache<>(16);

    private f_2() {
    }
}
