/*
 * Shows a block of HTML text in a WebView inside a fragment with a title and a close label.
 * onCreate takes the HTML from the argument bundle on first creation and from the saved state
 * afterwards, and onSaveInstanceState writes it back under the same "htmlText" key so it survives
 * recreation. V inflates the layout, sets texts and fonts, and installs the web view client and
 * the close click handler. b0 loads the stored HTML into the WebView, and a0 cancels loadingTask
 * if one is set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.DescriptionWebView;
import callbacks.CheckoutCallbackAction;
import network.ApiCall;
import progress.ProgressIndicator;
import fonts.FontUtils;
import fonts.FontWeight;
import androidx.fragment.app.n_2;
import app.clicks.ClickHandler;

public class DescriptionFragment extends n_2 {

    // Constants
    public static final int DEFAULT_INDEX = 0;

    // UI
    public TextView titleView;
    public TextView closeTitleView;
    public WebView descriptionWebView;
    public LinearLayout progressBarBackground;
    public ProgressIndicator progressBar;

    // The html text displayed in the webview
    public String htmlText;

    // Loading
    public CheckoutCallbackAction loadingHelper;
    public ApiCall loadingTask;

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments once it exists; on first creation a missing argument
        // bundle fails fast with IllegalArgumentException rather than showing an empty view.
        if(savedInstanceState == null) {
            Bundle bundle = this.x;
            if (bundle == null) throw new IllegalArgumentException("getArguments() == null");
            this.htmlText = bundle.getString("htmlText");
        } else {
            this.htmlText = savedInstanceState.getString("htmlText");
        }
    }

    @Override
    public final View V( LayoutInflater inflater,  ViewGroup container) {
        View webView = inflater.inflate(R.layout.fragment_dialog_description_webview, container, false);
        titleView = webView.findViewById(R.id.title);
        closeTitleView = webView.findViewById(R.id.close_title);
        descriptionWebView = webView.findViewById(R.id.description_web_view);
        progressBarBackground = webView.findViewById(R.id.progress_bar_dimmed_background);
        progressBar = webView.findViewById(R.id.progress_bar);

        // Set the texts
        Context context = inflater.getContext();
        closeTitleView.setText(com.bumptech.glide.e_2.f(R.string.toolbar_close_button));
        titleView.setText(com.bumptech.glide.e_2.f(R.string.description));
        titleView.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));
        closeTitleView.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));
        descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context,
                new com.google.android.gms.internal.measurement.o4_2(this, context, 9)));
        closeTitleView.setOnClickListener(new ClickHandler(10, this));

        return webView;
    }

    @Override
    public final void a0() {
        U = true;
        // loadingTask may never have been assigned, hence the null check before cancelling it.
        if (loadingTask != null) loadingTask.cancel();
    }

    @Override
    public final void b0() {
        U = true;
        // The HTML is reloaded in full every time b0 runs, with no base URL, so relative links in
        // the text have nothing to resolve against.
        descriptionWebView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("htmlText", htmlText);
    }
}
