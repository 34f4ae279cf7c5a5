// Stands in for firebase-dynamic-links' ShortDynamicLink implementation (renamed
// linkdata.LinkUri): uri is the short link.
package linkdata;

import android.net.Uri;

import links.ShortLink;

public final class LinkUri implements ShortLink {
    public final Uri uri;

    public LinkUri(Uri uri) {
        this.uri = uri;
    }
}
