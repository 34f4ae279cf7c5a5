// Stands in for Glide 4.12's BitmapTransformation type as the R8 build renamed it (l4.f_2): the
// bitmap transformations the app puts in one array (l4.i_2 centre crop, l4.u_2 fit centre).
package l4;

import android.graphics.Bitmap;

public interface f_2 extends c4.p_2<Bitmap> {
}
