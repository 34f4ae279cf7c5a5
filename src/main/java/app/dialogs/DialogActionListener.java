/*
 * Dialog click handler that keeps up to four captured values in untyped fields and, based on kind,
 * runs one of three actions. Kind 0 reopens an address editor with the chosen address and every
 * other address as alternatives. Kind 1 loads a URL into a WebView. Any other kind saves personal
 * details through an AccountFragment. The WebView constructor fixes kind to 1, storing the flags
 * array in second and the URI list in first. The general constructor leaves that mapping to the
 * caller, and onClick casts each field back, so a kind that does not match its arguments throws
 * ClassCastException only when the button is clicked.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.AccountFragment;
import app.ui.EditAddressFragment;
import app.ui.LinkHandlingWebViewClient;
import app.ui.PendingAction;
import f6.UrlUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    // Selects which of the captured actions runs on click.
    public final int kind;
    /**
     * These four fields hold different types for each kind; the casts in onClick define which type
     * each one must have.
     */
    public final Object owner;
    public final Serializable second;
    public final Object first;
    public final Object third;

    public DialogActionListener(WebView webView, boolean[] loadingFlags, ArrayList knownUris, Uri uri) {
        this.kind = 1;
        this.owner = webView;
        this.second = loadingFlags;
        this.first = knownUris;
        this.third = uri;
    }

    public DialogActionListener(Object owner, Object first, Serializable second, Serializable third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Stays null unless the kind 1 scan finds a known URI whose host matches.
        Uri uri = null;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                ArrayList<Address> addresses = (ArrayList) this.first;
                Address address = (Address) this.second;
                Customer customer = (Customer) this.third;
                int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                ArrayList<Address> otherAddresses = new ArrayList<>();
                // Keeps every address whose id differs from the selected one, ignoring case: with
                // ids A, b and B and selected id b, only A remains.
                for (Address candidate : addresses) {
                    if (!address.getId().equalsIgnoreCase(candidate.getId())) {
                        otherAddresses.add(candidate);
                    }
                }
                // An empty remainder is passed as null rather than as an empty list.
                mainActivity.openCategoryProducts(EditAddressFragment.newInstance(customer, address, otherAddresses.isEmpty() ? null : otherAddresses, PendingAction.NONE, false), null);
                return;
            case 1:
                WebView webView = (WebView) this.owner;
                boolean[] loadingFlags = (boolean[]) this.second;
                ArrayList<Uri> knownUris = (ArrayList) this.first;
                Uri requestedUri = (Uri) this.third;
                int clientFlag = LinkHandlingWebViewClient.FLAG_NONE;
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.87 Safari/537.36");
                // The flags array is the caller's own object, so clearing its first entry here is
                // visible to whoever built the listener.
                loadingFlags[0] = false;
                // Prefer a known URI that shares the requested host.
                for (Uri knownUri : knownUris) {
                    // Each match overwrites uri, so the last matching entry wins: with known hosts
                    // X, Y and X and a requested host of x, the second X entry is loaded.
                    if (requestedUri != null && requestedUri.getHost() != null && requestedUri.getHost().equalsIgnoreCase(knownUri.getHost())) {
                        uri = UrlUtils.normalizeUrl(knownUri.toString());
                    }
                }
                if (uri != null) {
                    webView.loadUrl(uri.toString());
                    return;
                } else {
                    // With no host match, the requested URI is loaded as is, or an empty string
                    // when it is null.
                    webView.loadUrl(requestedUri == null ? "" : requestedUri.toString());
                    return;
                }
            default:
                AccountFragment accountFragment = (AccountFragment) this.owner;
                Context context = (Context) this.first;
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                int accountIndex = AccountFragment.DEFAULT_INDEX;
                // Reached for any kind other than 0 or 1; the context and the two strings go
                // straight to savePersonalDetails.
                accountFragment.savePersonalDetails(context, firstText, secondText);
                return;
        }
    }
}
