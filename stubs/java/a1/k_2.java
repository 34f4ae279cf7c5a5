// Stands in for androidx.core.graphics.drawable.WrappedDrawableApi21 under its renamed name.
package a1;

import android.graphics.drawable.Drawable;

public class k_2 extends j_2 {
    public k_2(Drawable drawable) {
        super(drawable);
    }
}
