// Stands in for androidx.core.graphics.drawable.DrawableCompat's Api21 helpers under a renamed name.
package a1;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class b_2 {
    /** setLayoutDirection(Drawable, int). */
    public static void g(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }

    /** setTintList(Drawable, ColorStateList). */
    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    /** setTintMode(Drawable, PorterDuff.Mode). */
    public static void i(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }
}
