// Stands in for ContextCompat.Api21Impl (core 1.6.0) under its renamed name: getDrawable.
package w0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class b_2 {
    /** getDrawable(Context, int). */
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
