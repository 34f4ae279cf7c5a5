// Stands in for firebase-dynamic-links' FirebaseDynamicLinksImpl (renamed
// linkclient.DynamicLinkClient). Without the Dynamic Links service, apiClient runs the calls on
// this device: a long link is taken apart locally, and a short link is made locally from the long
// link and remembered in this app's storage, so that opening it later resolves to the same link.
package linkclient;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import platform.FirebaseAppHelper;

public final class DynamicLinkClient extends r8.DynamicLinks {
    public final FirebaseAppHelper firebaseApp;
    public final FirebaseAnalytics analytics;
    public final LinkApi apiClient;

    public DynamicLinkClient(FirebaseAppHelper firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.analytics = FirebaseAnalytics.getInstance(firebaseApp.context);
        this.apiClient = new LinkApi(new LinkStore(firebaseApp.context));
    }

    /** A link needs either a whole dynamic link or a domain URI prefix to build one on. */
    public static void validateParameters(Bundle builderParameters) {
        Uri dynamicLink = builderParameters.getParcelable("dynamicLink");
        if (TextUtils.isEmpty(builderParameters.getString("domainUriPrefix")) && dynamicLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }
}
