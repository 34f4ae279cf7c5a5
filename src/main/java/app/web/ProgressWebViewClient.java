package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.widget.WebViewProgressBar;

import web.DescriptionWebViewClient;

/**
 * The client of the in-app browser page: its progress bar shows while a page loads, and tapped
 * links go to the link callback like in the other shop web views.
 */
public final class ProgressWebViewClient extends DescriptionWebViewClient {

    public final WebViewProgressBar progressBar;

    public ProgressWebViewClient(Context context, ValueCallback<String> linkCallback, WebViewProgressBar progressBar) {
        super(context, linkCallback);
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
