// Stands in for a Glide 4.12 view target as the app's build named it (imagetarget.ImageTarget):
// a target on any view whose subclass takes the loaded resource in onResourceReady(Object); the
// two-argument Glide call is handed on to it.
package imagetarget;

import android.view.View;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget extends ViewTarget<View, Object> {

    public ImageTarget(View view) {
        super(view);
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }
}
