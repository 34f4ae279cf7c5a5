// Stands in for androidx.core's ContextCompat.Api24Impl as the R8 build renamed it (c1.s_2):
// a = isDeviceProtectedStorage (API 24+).
package c1;

import android.content.Context;

public final class s_2 {

    private s_2() {
    }

    public static boolean a(Context context) {
        return context.isDeviceProtectedStorage();
    }
}
