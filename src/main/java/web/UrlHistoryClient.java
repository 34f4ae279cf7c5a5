package web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

/**
 * A web view client that keeps the addresses the web view was sent to, in order (the fragments
 * add the ones they load themselves).
 */
public class UrlHistoryClient extends WebViewClient {

    public final Context context;
    public final ArrayList<String> urls = new ArrayList<>();

    public UrlHistoryClient(Context context) {
        this.context = context;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (!isReload && url != null && (urls.isEmpty() || !url.equals(urls.get(urls.size() - 1)))) {
            urls.add(url);
        }
    }
}
