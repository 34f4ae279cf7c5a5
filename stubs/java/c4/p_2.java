// Stands in for Glide 4.12's Transformation as the R8 build renamed it (c4.p_2).
package c4;

import com.bumptech.glide.load.Transformation;

public interface p_2<T> extends Transformation<T> {
}
