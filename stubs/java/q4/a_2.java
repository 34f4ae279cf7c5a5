// Stands in for Glide 4.12's BaseRequestOptions as the R8 build renamed it (q4.a_2). The renamed
// methods hand on to BaseRequestOptions: l = fitCenter(), d = centerCrop(), h = dontAnimate(),
// g = diskCacheStrategy, E = transform(one), L = transform(several).
package q4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class a_2 extends BaseRequestOptions<a_2> {

    public a_2 l() {
        return fitCenter();
    }

    public a_2 d() {
        return centerCrop();
    }

    public a_2 h() {
        return dontAnimate();
    }

    public a_2 g(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public a_2 E(Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    @SafeVarargs
    public final a_2 L(Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }
}
