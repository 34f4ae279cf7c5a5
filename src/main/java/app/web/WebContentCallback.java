package app.web;

import android.webkit.ValueCallback;

import androidx.fragment.app.u_2;

import app.briritia.briritia.app.activity.MainActivity;

/**
 * The link callback of a fragment's HTML content (category description, product list header
 * text): a tapped link opens in the app, through MainActivity. In a product description
 * (ProductPageFragment3 or 6) the page asks the shop for the product of the URL.
 */
public final class WebContentCallback implements ValueCallback<String> {

    public final int kind;
    public final u_2 fragment;

    public WebContentCallback(int kind, u_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String url) {
        if (fragment instanceof productpage.ProductPageFragment3) {
            ((productpage.ProductPageFragment3) fragment).fetchProduct(url);
            return;
        } else if (fragment instanceof productpage.ProductPageFragment6) {
            ((productpage.ProductPageFragment6) fragment).loadProductData(url);
            return;
        }
        MainActivity activity = (MainActivity) fragment.E();
        if (activity != null) {
            activity.handleCustomUrl(url, null);
        }
    }
}
