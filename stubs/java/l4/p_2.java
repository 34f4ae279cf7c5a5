// Stands in for Glide 4.12's Downsampler.DecodeCallbacks as the R8 build renamed it (l4.p_2):
// k = onObtainBounds, d = onDecodeComplete; the default methods hand Glide's calls on to them.
package l4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public interface p_2 extends Downsampler.DecodeCallbacks {

    void k();

    void d(Bitmap bitmap, BitmapPool pool);

    @Override
    default void onObtainBounds() {
        k();
    }

    @Override
    default void onDecodeComplete(BitmapPool pool, Bitmap downsampled) {
        d(downsampled, pool);
    }
}
