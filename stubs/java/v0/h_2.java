// Stands in for AppOpsManagerCompat.Api23Impl (androidx.core) under its renamed name.
package v0;

import android.app.AppOpsManager;
import android.content.Context;

public final class h_2 {
    /** getSystemService(Context, Class). */
    public static <T> T a(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /** noteProxyOpNoThrow(AppOpsManager, String, String). */
    public static int c(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    /** permissionToOp(String). */
    public static String d(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
