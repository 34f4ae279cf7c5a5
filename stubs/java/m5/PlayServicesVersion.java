// Stands in for play-services-basement's GooglePlayServicesUtilLight version constant (renamed
// m5.PlayServicesVersion.versionCode): the Google Play services version this client needs.
package m5;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class PlayServicesVersion {
    public static final int versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private PlayServicesVersion() {
    }
}
