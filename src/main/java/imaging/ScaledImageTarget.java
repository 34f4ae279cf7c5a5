package imaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows a loaded image in an ImageView with the given scale type, set when the image arrives.
 */
public class ScaledImageTarget extends ImageViewTarget<Drawable> {
    public final ImageView.ScaleType scaleType;

    public ScaledImageTarget(ImageView view, ImageView.ScaleType scaleType) {
        super(view);
        this.scaleType = scaleType;
    }

    @Override
    protected void setResource(Drawable resource) {
        // Placeholders and cleared states keep the view's own scale type.
        if (resource != null) {
            view.setScaleType(scaleType);
        }
        view.setImageDrawable(resource);
    }
}
