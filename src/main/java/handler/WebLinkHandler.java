package handler;

import android.webkit.ValueCallback;

import androidx.fragment.app.u_2;

import app.briritia.briritia.app.activity.MainActivity;

/**
 * The link callback of a content page (PageFragment): a tapped link opens in the app, through
 * MainActivity.
 */
public final class WebLinkHandler implements ValueCallback<String> {

    public final int kind;
    public final u_2 fragment;

    public WebLinkHandler(int kind, u_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String url) {
        MainActivity activity = (MainActivity) fragment.E();
        if (activity != null) {
            activity.handleCustomUrl(url, null);
        }
    }
}
