package handler;

import android.webkit.ValueCallback;

import androidx.fragment.app.u_2;

import app.ui.PageFragment;

/**
 * The link callback of a content page (PageFragment): a tapped link is looked up as a product
 * address (PageFragment.loadPageBySlug), which opens the product, or else the link itself as the
 * settings say.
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
        if (fragment.E() != null) {
            ((PageFragment) fragment).loadPageBySlug(url);
        }
    }
}
