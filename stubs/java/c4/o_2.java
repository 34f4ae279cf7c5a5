// Stands in for Glide 4.12's ResourceEncoder as the R8 build renamed it (c4.o_2). F gives the
// encode strategy as the R8 build unboxed the enum (ordinal + 1: 1 = SOURCE), f encodes the
// resource to a file; the default methods hand Glide's calls on to them.
package c4;

import java.io.File;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

public interface o_2 extends ResourceEncoder<Object> {

    int F(Options options);

    boolean f(Object resource, File file, Options options);

    @Override
    default EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.values()[F(options) - 1];
    }

    @Override
    default boolean encode(Resource<Object> resource, File file, Options options) {
        return f(resource, file, options);
    }
}
