package web;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The client of a web view showing shop HTML: a tapped link goes to linkCallback instead of
 * replacing the page. Without a callback the web view follows the link itself.
 */
public class DescriptionWebViewClient extends UrlHistoryClient {

    public final ValueCallback<String> linkCallback;

    public DescriptionWebViewClient(Context context, ValueCallback<String> linkCallback) {
        super(context);
        this.linkCallback = linkCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (linkCallback == null || url == null) {
            return false;
        }
        linkCallback.onReceiveValue(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
