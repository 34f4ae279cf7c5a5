package app.briritia.briritia.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import web.DescriptionWebViewClient;

/**
 * Set-up of the web views that show shop HTML (product descriptions, content pages, payment
 * pages): their settings and the client that hands tapped links to the app.
 */
public final class DescriptionWebView {

    public static final int DEFAULT_FLAG = 0;

    private DescriptionWebView() {
    }

    /**
     * A client that passes every link the user taps to linkCallback (which opens it in the app or
     * outside), so the web view itself keeps showing its page.
     */
    public static DescriptionWebViewClient createWebViewClient(Context context, ValueCallback<String> linkCallback) {
        return new DescriptionWebViewClient(context, linkCallback);
    }

    /** The same client as createWebViewClient. */
    public static DescriptionWebViewClient createClient(Context context, ValueCallback<String> linkCallback) {
        return createWebViewClient(context, linkCallback);
    }

    /** Pages run their scripts and keep their local storage, as payment pages need. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void applySettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }
}
