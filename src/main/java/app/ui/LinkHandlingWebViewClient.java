/*
 * Intercepts each navigation in a checkout WebView and tries to hand the URL to an external app,
 * so the WebView loads a page itself only when no app takes it and the URL matches the filter.
 * Each override first records the URL into the shared history list when recording is on, then
 * calls handleUrl. The host fragment's flag for an opened bank app is set whenever an app is
 * launched. Its progress bar is shown as each page starts.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b7.AlertDialogBuilder;
import app.checkout.Logger2;
import app.data.AppUtils;
import app.dialogs.DialogActionListener;
import app.web.UrlRules;
import app.briritia.briritia.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public final class LinkHandlingWebViewClient extends WebViewClient {

    public static final int FLAG_NONE = 0;

    public final CheckoutFragment host;
    /**
     * A one-element array, so its owner can switch recording on or off after construction; only
     * index 0 is read.
     */
    public final boolean[] historyEnabled;
    public final ArrayList urlHistory;
    public final Context context;
    public final Uri pageUri;

    public LinkHandlingWebViewClient(
            CheckoutFragment host, boolean[] historyEnabled, ArrayList urlHistory, Context context, Uri pageUri) {
        this.host = host;
        this.historyEnabled = historyEnabled;
        this.urlHistory = urlHistory;
        this.context = context;
        this.pageUri = pageUri;
    }

    /**
     * Returns false, letting the WebView load the URL, only for a null URL or one matching the
     * filter after no app could open it. Every other path returns true, including the error
     * dialog.
     */
    public final boolean handleUrl(WebView webView, String url) {
        Context mContext = context;
        CheckoutFragment checkoutFragmentInstance = host;

        Logger2.log();
        if (url == null) return false;

        try {
            boolean bankAppOpened;
            // On API 30 and up, FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw when
            // only a browser could open the URL, so ordinary web pages fall through to the filter
            // check.
            if (Build.VERSION.SDK_INT >= 30) {
                final Intent bankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                bankAppOpened = false;
                try {
                    checkoutFragmentInstance.startActivity(bankIntent);
                    bankAppOpened = true;
                } catch (ActivityNotFoundException ignored) {
                    // no non-browser app can open it; reported by the throw below
                }
            } else {
                // Below API 30 the helper's boolean decides whether an app was opened.
                bankAppOpened = CheckoutFragment.launchBankAppChooser(checkoutFragmentInstance, mContext, url);
            }

            if(bankAppOpened) {
                checkoutFragmentInstance.isPaymentBankAppWasOpened = true;
            } else {
                // Thrown so that a failure on either API path goes through the same fallback
                // handling below.
                throw new ActivityNotFoundException();
            }

            return true;
        } catch (final ActivityNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();

            // Filtered URLs are left to the WebView to load normally.
            if (UrlRules.UrlFilter.matches(url)) return false;

            try {
                // Parses intent: scheme URIs; a malformed URI throws and is caught below, which
                // leads to the dialog.
                final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent to be resolved only by its
                // action, data and the browsable category.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    checkoutFragmentInstance.startActivity(intent);
                    checkoutFragmentInstance.isPaymentBankAppWasOpened = true;
                } else {
                    // With no matching activity, a non-blank browser_fallback_url extra is loaded
                    // in the same WebView.
                    final String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                    if (fallbackUrl != null && !fallbackUrl.trim().isEmpty()) {
                        webView.loadUrl(fallbackUrl);
                    } else {
                        final String packageName = intent.getPackage();

                        if (packageName != null && !packageName.trim().isEmpty()) {
                            // With no fallback but a named package, that package's store page is
                            // opened instead.
                            AppUtils.openPlayStoreApp(mContext, packageName);
                        } else {
                            // Thrown so an unresolvable link reaches the dialog below, carrying
                            // the URL and intent details in the crash report.
                            throw new Exception("Unknown Link, unable to handle. " +
                                    "Url=" + url + "; " +
                                    "Intent=" + intent.toString() + "; " +
                                    "Intent data=" + intent.getDataString());
                        }
                    }
                }
                return true;
            } catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                exception.printStackTrace();

                // Loading stops before the non-cancelable dialog asks whether to continue.
                webView.stopLoading();

                final String dialogMsg = com.bumptech.glide.e_2.f(R.string.unknown_link);
                final String negativeText = com.bumptech.glide.e_2.f(R.string.unknown_link_cancel);
                final DialogButtonListener negativeListener = new DialogButtonListener(0, this);
                final String positiveText = com.bumptech.glide.e_2.f(R.string.unknown_link_continue);
                final DialogActionListener positiveListener = new DialogActionListener(webView, historyEnabled, urlHistory, pageUri);

                final AlertDialogBuilder alertBuilder = new AlertDialogBuilder(mContext);

                alertBuilder.params.message = dialogMsg;
                alertBuilder.params.negativeButtonText = negativeText;
                alertBuilder.params.negativeButtonListener = negativeListener;
                alertBuilder.setPositiveButton(positiveText, positiveListener);
                alertBuilder.setCancelable(false);
                alertBuilder.create().show();

                return true; //always return true because we explicitly launch or handle it
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.paymentWebViewProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Deprecated overload used by older WebView versions; it records the URL before handling
        // it.
        if (historyEnabled[0] && url != null) urlHistory.add(Uri.parse(url));
        return handleUrl(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        if (historyEnabled[0] && request.getUrl() != null) urlHistory.add(request.getUrl());
        // A request without a URL is passed on as null, which handleUrl answers with false.
        return handleUrl(view, request.getUrl() == null ? null : request.getUrl().toString());
    }
}
