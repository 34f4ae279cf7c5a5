package app.web;

import android.webkit.URLUtil;

/**
 * Which links a web view keeps loading itself.
 */
public final class UrlRules {

    private UrlRules() {}

    /** Plain web pages (http and https) stay in the web view; other schemes go to apps. */
    public static final class UrlFilter {

        private UrlFilter() {}

        public static boolean matches(String url) {
            return URLUtil.isNetworkUrl(url);
        }
    }
}
