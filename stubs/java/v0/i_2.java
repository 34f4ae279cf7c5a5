// Stands in for AppOpsManagerCompat.Api29Impl (androidx.core) under its renamed name.
package v0;

import android.app.AppOpsManager;
import android.content.Context;

public final class i_2 {
    /** checkOpNoThrow(AppOpsManager, String, int, String). */
    public static int a(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    /** getOpPackageName(Context). */
    public static String b(Context context) {
        return context.getOpPackageName();
    }

    /** getSystemService(Context): the AppOpsManager. */
    public static AppOpsManager c(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }
}
