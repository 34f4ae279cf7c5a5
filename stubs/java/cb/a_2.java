// Stands in for Compose's TypefaceRequestCache (androidx.compose.ui.text.font) as the R8 build
// renamed it (cb.a_2): the shared cache of resolved typefaces, an LruCache of 16 entries.
package cb;

import androidx.collection.LruCache;

public final class a_2 {

    public final LruCache<Object, Object> resultCache = new LruCache<>(16);

    public a_2() {
    }
}
