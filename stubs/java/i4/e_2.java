// Stands in for Glide 4.12's ByteArrayLoader as the R8 build renamed it (i4.e_2). The R8 build
// merged it with other loaders and tells them apart by the first argument (0 = byte array
// loader); the second is the ByteArrayLoader.Converter that turns the bytes into the data.
package i4;

import com.bumptech.glide.load.model.ByteArrayLoader;

public class e_2 extends ByteArrayLoader<Object> implements y_2 {

    public final int kind;

    @SuppressWarnings("unchecked")
    public e_2(int kind, Object converter) {
        super((ByteArrayLoader.Converter<Object>) converter);
        this.kind = kind;
    }
}
