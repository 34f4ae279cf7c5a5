package app.checkout;

import android.app.Activity;
import android.net.Uri;

import app.data.AppUtils;

import f6.CustomTabFallback;

/**
 * What opens a link (kind 0) when no browser on the device offers Custom Tabs: the link opens in
 * whatever app handles it. state[0] stays true until that has happened once, so a link is not
 * handed out twice.
 */
public final class CustomTabCallback implements CustomTabFallback {

    public final boolean[] state;
    public final Activity activity;
    public final String url;
    public final int kind;

    public CustomTabCallback(boolean[] state, Activity activity, String url, int kind) {
        this.state = state;
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void openUri(Activity activity, Uri uri) {
        if (!state[0]) {
            return;
        }
        state[0] = false;
        AppUtils.openUrl(activity, uri == null ? url : uri.toString());
    }
}
