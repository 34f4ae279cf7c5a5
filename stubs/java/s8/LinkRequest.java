// Stands in for firebase-dynamic-links' getDynamicLink call (renamed s8.LinkRequest), run on this
// device: a long dynamic link (one with a "link" parameter) is taken apart directly; a short link
// is looked up among the short links made here. Any other link is no dynamic link, and the task
// answers null, as the service does. An opened link is recorded as the dynamic_link_app_open
// analytics event.
package s8;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import linkclient.LinkCall;
import linkclient.LinkStore;

import tasks.PendingTask;

public final class LinkRequest implements LinkCall {
    public final FirebaseAnalytics analytics;
    public final String dynamicLink;

    public LinkRequest(FirebaseAnalytics analytics, String dynamicLink) {
        this.analytics = analytics;
        this.dynamicLink = dynamicLink;
    }

    @Override
    public PendingTask run(LinkStore store) {
        if (dynamicLink == null) {
            return new PendingTask(Tasks.forResult(null));
        }
        String longLink = Uri.parse(dynamicLink).getQueryParameter("link") != null ? dynamicLink : store.get(dynamicLink);
        if (longLink == null) {
            return new PendingTask(Tasks.forResult(null));
        }
        Uri longUri = Uri.parse(longLink);
        int minVersion = 0;
        String amv = longUri.getQueryParameter("amv");
        if (amv != null) {
            try {
                minVersion = Integer.parseInt(amv);
            } catch (NumberFormatException ignored) {
                // A malformed minimum version is treated as none.
            }
        }
        LinkData data = new LinkData(dynamicLink, longUri.getQueryParameter("link"), minVersion, System.currentTimeMillis(), new Bundle(), null);
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString("link_id", dynamicLink);
            for (String utm : new String[] {"utm_source", "utm_medium", "utm_campaign"}) {
                String value = longUri.getQueryParameter(utm);
                if (value != null) {
                    params.putString(utm.substring(4), value);
                }
            }
            analytics.logEvent("dynamic_link_app_open", params);
        }
        return new PendingTask(Tasks.forResult(new r8.PendingLinkData(data)));
    }
}
