// Stands in for f6.ga_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and a URL-to-Uri helper (d).
package f6;

import android.net.Uri;

public final class ga_2 {

    /** The URL as a Uri, or null when there is none to parse. */
    public static Uri d(String url) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
