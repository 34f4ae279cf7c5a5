package callback;

import android.webkit.ValueCallback;

import androidx.fragment.app.u_2;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.checkout.HeaderClickListener;

/**
 * A reference kept for later, told apart by kind:
 * 10 - the filter page, while a search filter task runs for it;
 * 11 - a content block row of the home page, for its spacing;
 * 12 - the product list, whose page header was tapped;
 * 14, 15 - a product page (ProductPageFragment5; ProductPageFragment or 4), whose description had
 * a link tapped: the page asks the shop for the product of the URL;
 * the splash fragment behind the app password dialog.
 * Other taps open the link (or the header's link) in the app, through MainActivity.
 */
public final class CallbackHolder implements ValueCallback<String>, HeaderClickListener {

    public final int kind;
    public final Object fragment;

    public CallbackHolder(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String url) {
        if (fragment instanceof productpage.ProductPageFragment5) {
            ((productpage.ProductPageFragment5) fragment).requestProduct(url);
            return;
        } else if (fragment instanceof productpage.ProductPageFragment) {
            ((productpage.ProductPageFragment) fragment).loadProductByUrl(url);
            return;
        } else if (fragment instanceof productpage.ProductPageFragment4) {
            ((productpage.ProductPageFragment4) fragment).showNoConnectionOrFetch(url);
            return;
        }
        MainActivity activity = (MainActivity) ((u_2) fragment).E();
        if (activity != null) {
            activity.handleCustomUrl(url, null);
        }
    }

    @Override
    public final void onHeaderClick(ContentJson content) {
        MainActivity activity = (MainActivity) ((u_2) fragment).E();
        if (activity != null) {
            activity.handleStartupLink(content);
        }
    }
}
