// Stands in for androidx.core.graphics.drawable.DrawableCompat's Api23 helpers under a renamed name.
package a1;

import android.graphics.drawable.Drawable;

public final class c_2 {
    /** getLayoutDirection(Drawable). */
    public static int a(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    /** setLayoutDirection(Drawable, int). */
    public static boolean b(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }
}
