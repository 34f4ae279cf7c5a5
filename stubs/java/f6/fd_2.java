// Stands in for f6.fd_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and play-services-basement's PlatformVersion.isAtLeastO
// (c), which it hands on to.
package f6;

import com.google.android.gms.common.util.PlatformVersion;

public final class fd_2 {

    public static boolean c() {
        return PlatformVersion.isAtLeastO();
    }
}
