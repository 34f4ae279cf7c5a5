package app.clicks;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.ui.WebViewFragment;

/**
 * The back button of the web page screen (kind 21): goes back in the page's history while it
 * has one, else leaves the screen.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    public final int kind;
    public final WebViewFragment fragment;

    public ActionClickListener3(int kind, WebViewFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.webView != null && fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            ((MainActivity) fragment.interactions).onBackPressed();
        }
    }
}
