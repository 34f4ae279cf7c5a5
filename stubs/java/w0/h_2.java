// Stands in for androidx.core.content.ContextCompat (core 1.6.0) under its renamed name.
package w0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class h_2 {
    /** sLock. */
    public static final Object a = new Object();

    /** getColor(Context, int). */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
