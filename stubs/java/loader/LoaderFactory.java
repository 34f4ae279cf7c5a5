// Stands in for Glide 4.12's ModelLoaderFactory under the name the app's build gave it:
// openSource builds the loader; the default build(...) hands Glide's call on to it. Teardown does
// nothing.
package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory extends ModelLoaderFactory<Object, Object> {

    ModelLoader openSource(MultiModelLoaderFactory registry);

    @Override
    default ModelLoader<Object, Object> build(MultiModelLoaderFactory registry) {
        return openSource(registry);
    }

    @Override
    default void teardown() {
    }
}
