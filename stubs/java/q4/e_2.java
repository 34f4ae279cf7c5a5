// Stands in for Glide 4.12's RequestListener as the R8 build renamed it (q4.e_2): the app's
// listeners implement a (load failed) and b (resource ready) without a result; the default
// methods hand Glide's calls on to them and leave the result to the target (false).
package q4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface e_2 extends RequestListener<Object> {

    void a(GlideException exception);

    void b(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<Object> target, boolean isFirstResource) {
        a(exception);
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        b(resource, model, target, dataSource, isFirstResource);
        return false;
    }
}
