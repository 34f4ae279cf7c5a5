package app.filter;

import android.webkit.ValueCallback;

import androidx.fragment.app.u_2;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.checkout.HeaderClickListener;
import app.ui.WebViewFragment;

/**
 * A reference kept for later, told apart by kind:
 * 11 - the filter page, while a filter task runs for it;
 * 12 - a content block row of the home page, for its spacing;
 * 14 - the in-app browser page, whose page had a link tapped;
 * 15, 16 - a product page, whose page header was tapped.
 * A tapped link is looked up as a product address by the browser page
 * (WebViewFragment.fetchWebpageContent); a header's link opens in the app, through MainActivity.
 */
public final class FilterHost implements ValueCallback<String>, HeaderClickListener {

    public final int kind;
    /** The activity, fragment or view holder kept. */
    public final Object activity;

    public FilterHost(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(String url) {
        if (((u_2) activity).E() != null) {
            ((WebViewFragment) activity).fetchWebpageContent(url);
        }
    }

    @Override
    public final void onHeaderClick(ContentJson content) {
        MainActivity host = (MainActivity) ((u_2) activity).E();
        if (host != null) {
            host.handleStartupLink(content);
        }
    }
}
