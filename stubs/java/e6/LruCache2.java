// Stands in for Glide 4.12's LruCache (com.bumptech.glide.util) under the name the app's build
// gave it: a cache that keeps at most the given number of entries, evicting the least recently
// used.
package e6;

import com.bumptech.glide.util.LruCache;

public class LruCache2 extends LruCache<Object, Object> {

    public LruCache2(long size) {
        super(size);
    }
}
