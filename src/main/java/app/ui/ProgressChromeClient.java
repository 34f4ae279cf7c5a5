/*
 * Copies WebView load progress into a fragment's progress bar: kind 0 drives CheckoutFragment's
 * payment bar, and any other kind drives WebViewFragment's bar. At 100 the bar is hidden with 8,
 * the value of View.GONE. Nothing in this class makes the bar visible again, so a later page load
 * shows no bar unless the fragment shows it.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.u_2;

public final class ProgressChromeClient extends WebChromeClient {
   public final int kind;
   public final u_2 owner;

   public ProgressChromeClient(int kind, u_2 owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(WebView view, int newProgress) {
      switch (this.kind) {
         case 0:
            super.onProgressChanged(view, newProgress);
            CheckoutFragment host = (CheckoutFragment) this.owner;
            host.paymentWebViewProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
               host.paymentWebViewProgressBar.setVisibility(8);
            }
            break;
         default:
            super.onProgressChanged(view, newProgress);
            WebViewFragment fragment = (WebViewFragment) this.owner;
            fragment.webViewProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
               fragment.webViewProgressBar.setVisibility(8);
            }

      }
   }
}
