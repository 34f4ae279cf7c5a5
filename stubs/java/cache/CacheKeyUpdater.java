// Stands in for Glide 4.12's Option.CacheKeyUpdater under the name the app's build gave it:
// updateDigest adds an option value to a cache key; the default update(...) hands Glide's call on
// to it.
package cache;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public interface CacheKeyUpdater extends Option.CacheKeyUpdater<Object> {

    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);

    @Override
    default void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        updateDigest(keyBytes, value, messageDigest);
    }
}
