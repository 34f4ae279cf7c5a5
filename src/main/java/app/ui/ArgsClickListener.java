/*
 * Forwards a click to the host CheckoutFragment's fetchPaymentStatusWithRetry, passing the label,
 * link and newTab flag that were fixed when the listener was built.
 */
package app.ui;

import android.view.View;

public final class ArgsClickListener implements View.OnClickListener {

    public final CheckoutFragment host;
    public final String label;
    public final String link;
    public final boolean newTab;

    public ArgsClickListener(CheckoutFragment instance, String label, String link, boolean newTab) {
        this.host = instance;
        this.label = label;
        this.link = link;
        this.newTab = newTab;
    }

    @Override
    public final void onClick(View view) {
        host.fetchPaymentStatusWithRetry(label, link, newTab);
    }
}
