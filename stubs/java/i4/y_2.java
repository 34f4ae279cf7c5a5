// Stands in for Glide 4.12's ModelLoader (of byte arrays) as the R8 build renamed it (i4.y_2).
package i4;

import com.bumptech.glide.load.model.ModelLoader;

public interface y_2 extends ModelLoader<byte[], Object> {
}
