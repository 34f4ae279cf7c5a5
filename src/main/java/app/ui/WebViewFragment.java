/*
 * Shows a web page in a WebView under a toolbar with a back icon. U takes url and urlTitle from
 * saved state or, failing that, the x bundle. V builds the views and gives a ProgressWebViewClient
 * the progress bar, and b0 sets the title and loads the url on every call. a0 cancels any page
 * request, stops loading and dismisses the snackbar. fetchWebpageContent checks the network, shows
 * a dimmed progress overlay and enqueues a request for the page URL handled by ResponseHandler.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.clicks.ActionClickListener3;
import app.contract.WebViewHost;
import app.data.AppUtils;
import app.filter.FilterHost;
import fonts.FontUtils;
import fonts.FontWeight;
import network.ApiCall;
import com.google.android.material.snackbar.Snackbar;
import app.ui.adapter.ViewClickListener;
import helpers.SnackbarHelper;
import f6.UrlUtils;
import app.web.ProgressWebViewClient;
import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.widget.DescriptionWebView;
import app.widget.WebViewProgressBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WebViewFragment extends androidx.fragment.app.u_2 {
    public static final int DEFAULT_FLAG = 0;
    public CoordinatorLayout coordinatorLayout;
    public ImageButton imageButtonLeft;
    public WebViewHost interactions;
    public Snackbar snackbar;
    public TextView textViewAction;
    public TextView textViewTitle;
    public LinearLayout webViewProgressBarDimmedBackground;
    public WebViewProgressBar webViewProgressBar;
    public ProgressWebViewClient webViewClient = null;
    public WebView webView = null;
    public String url = null;
    public String urlTitle = null;
    /**
     * Held so a0 can cancel a request started by fetchWebpageContent.
     */
    public ApiCall webpageRequest = null;

    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            this.interactions = (WebViewHost) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + WebViewHost.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        if (bundle != null) {
            this.url = bundle.getString("url");
            this.urlTitle = bundle.getString("urlTitle");
            return;
        }
        Bundle arguments = this.x;
        if (arguments != null) {
            this.url = arguments.getString("url");
            this.urlTitle = this.x.getString("urlTitle");
            return;
        }
        throw new IllegalArgumentException("getArguments() == null");
    }

    @Override
    public final View V(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The host is also cast to MainActivity, so a WebViewHost that is not a MainActivity fails
        // here with ClassCastException.
        NavigationHelper.setupNavigation((MainActivity) this.interactions, false, false, 1);
        ((MainActivity) this.interactions).updateNavDrawerSelection(-1L, null);
        ((MainActivity) this.interactions).updateTabSelection(null);
        View inflate = layoutInflater.inflate(R.layout.fragment_webview, viewGroup, false);
        // Looked up through E() instead of the inflated layout, so the snackbar attaches to that
        // coordinator.
        this.coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        this.imageButtonLeft = (ImageButton) inflate.findViewById(R.id.icon1);
        this.textViewTitle = (TextView) inflate.findViewById(R.id.toolbar_title);
        this.textViewAction = (TextView) inflate.findViewById(R.id.action_title);
        this.webView = (WebView) inflate.findViewById(R.id.web_view);
        this.webViewProgressBarDimmedBackground = (LinearLayout) inflate.findViewById(R.id.webview_progress_bar_dimmed_background);
        this.webViewProgressBar = (WebViewProgressBar) inflate.findViewById(R.id.webview_progress_bar);
        this.imageButtonLeft.setImageResource(SnackbarHelper.getBackIcon());
        Context context = layoutInflater.getContext();
        // The title starts blank; b0 fills it from urlTitle.
        this.textViewTitle.setText("");
        this.textViewAction.setText(com.bumptech.glide.e_2.f(R.string.toolbar_close_button));
        // The close text is set, but the action stays GONE (8).
        this.textViewAction.setVisibility(8);
        this.textViewTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.textViewAction.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.imageButtonLeft.setOnClickListener(new ActionClickListener3(21, this));
        this.webView.setWebChromeClient(new ProgressChromeClient(1, this));
        FilterHost filterHost = new FilterHost(14, this);
        int flag = DescriptionWebView.DEFAULT_FLAG;
        // ProgressWebViewClient gets the context, a FilterHost bound to this fragment and the
        // progress bar.
        this.webViewClient = new ProgressWebViewClient(context, filterHost, this.webViewProgressBar);
        this.webView.setWebViewClient(this.webViewClient);
        return inflate;
    }

    @Override
    public final void Y() {
        this.U = true;
        this.interactions = null;
    }

    @Override
    public final void a0() {
        // Cancels any pending request and stops the WebView so loading does not continue past this
        // point; the snackbar is dismissed too.
        this.U = true;
        ApiCall apiCall = this.webpageRequest;
        if (apiCall != null) {
            apiCall.cancel();
        }
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
        }
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void b0() {
        // The title and load run on every call, so the page reloads each time. The title is
        // trimmed, so "  Terms  " becomes "Terms", while a null or blank title such as "   "
        // clears it.
        this.U = true;
        String url = this.url;
        String title = this.urlTitle;
        if (title == null || title.trim().isEmpty()) {
            this.textViewTitle.setText("");
        } else {
            this.textViewTitle.setText(this.urlTitle.trim());
        }
        // The url goes through UrlUtils.toUri; when that yields null, an empty string is passed to
        // loadUrl instead.
        Uri uri = UrlUtils.toUri(url);
        WebView webView = this.webView;
        if (uri != null) {
            url = uri.toString();
        } else {
            url = "";
        }
        webView.loadUrl(url);
    }

    @Override
    public final void c0(Bundle bundle) {
        // Writes the same two keys U reads, so url and title survive recreation.
        bundle.putString("url", this.url);
        bundle.putString("urlTitle", this.urlTitle);
    }

    /**
     * Offline, it shows an indefinite no-connection snackbar whose retry listener keeps pageUrl,
     * and returns without a request. Online, it shows the dimmed background and progress bar,
     * enqueues getProductByUrl and stores the call so a0 can cancel it.
     */
    public final void fetchWebpageContent(String pageUrl) {
        ViewClickListener retryListener;
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar makeSnackbar = SnackbarHelper.makeSnackbar(this.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            this.snackbar = makeSnackbar;
            String string = com.bumptech.glide.e_2.f(R.string.snackbar_retry);
            retryListener = new ViewClickListener(this, 22, pageUrl);
            makeSnackbar.setAction(string, retryListener);
            this.snackbar.show();
            return;
        }
        this.webViewProgressBarDimmedBackground.setVisibility(0);
        this.webViewProgressBar.setVisibility(0);
        ApiCall loadPage = AppUtils.createApiService(0, false).getProductByUrl(pageUrl);
        this.webpageRequest = loadPage;
        ResponseHandler loadCallback = new ResponseHandler(this, 12, pageUrl);
        loadPage.enqueue(loadCallback);
    }
}
