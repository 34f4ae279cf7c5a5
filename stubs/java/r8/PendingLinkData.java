// Stands in for firebase-dynamic-links' PendingDynamicLinkData (renamed r8.PendingLinkData): the
// deep link that a dynamic link opened the app with.
package r8;

import android.net.Uri;

import s8.LinkData;

public class PendingLinkData {
    public final LinkData data;

    public PendingLinkData(LinkData data) {
        this.data = data;
    }

    /** The deep link, or null when the dynamic link carried none. */
    public Uri getLink() {
        return data.deepLink == null ? null : Uri.parse(data.deepLink);
    }

    public int getMinimumAppVersion() {
        return data.minVersion;
    }

    public long getClickTimestamp() {
        return data.clickTimestamp;
    }
}
