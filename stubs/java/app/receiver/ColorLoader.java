// Stands in for androidx.core.content.ContextCompat (core 1.6.0) under the renamed name the app's
// files use: colours, the permission check and the lock object ContextCompat keeps.
package app.receiver;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorLoader {

    /** ContextCompat's sLock. */
    public static final Object lock = new Object();

    private ColorLoader() {}

    /** ContextCompat.getColor. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** ContextCompat.checkSelfPermission. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
