// Stands in for play-services-basement's GoogleApiAvailabilityLight (renamed
// m5.PlayServicesChecker). Google Play services are not on this device; the stand-in reports them
// available (ConnectionResult.SUCCESS), so the app runs as on a supported phone.
package m5;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class PlayServicesChecker {
    public static final PlayServicesChecker instance = new PlayServicesChecker();

    private PlayServicesChecker() {
    }

    public int checkAvailability(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
