/*
 * Receives the loaded image for one product page and shows it in that holder's zoomable view
 * through ImageSource.cachedBitmap. The load-start and destroy callbacks do nothing, so no
 * placeholder is shown while loading.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import imagetarget.ImageTarget;

public final class ProductImageTarget extends ImageTarget {
    public final ProductImageViewHolder holder;

    public ProductImageTarget(ProductImageViewHolder holder, SubsamplingScaleImageView view) {
        super(view);

        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource) {
        // The resource must be a Bitmap; anything else fails this cast with ClassCastException.
        final Bitmap bitmap = (Bitmap) resource;

        holder.productImage.setImage(ImageSource.cachedBitmap(bitmap));
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onDestroy() {

    }
}
