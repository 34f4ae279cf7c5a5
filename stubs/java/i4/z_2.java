// Stands in for Glide 4.12's ModelLoaderFactory (of byte arrays) as the R8 build renamed it
// (i4.z_2): g = build, k = teardown; the default methods hand Glide's calls on to them.
package i4;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface z_2 extends ModelLoaderFactory<byte[], Object> {

    y_2 g(MultiModelLoaderFactory factory);

    void k();

    @Override
    default ModelLoader<byte[], Object> build(MultiModelLoaderFactory factory) {
        return g(factory);
    }

    @Override
    default void teardown() {
        k();
    }
}
