package app.contract;

/**
 * The host of the web page screen (WebViewFragment); MainActivity.
 */
public interface WebViewHost {
}
