/*
 * Click listener for OrderDetailsFragment2. Mode 0 goes back through the MainActivity listener,
 * and any other mode opens the loaded order's payment URL.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;

import app.core.AppConfigHelper;

import listener.OrderDetailsListener;

import app.data.AppUtils;

public final class PaymentClickListener implements View.OnClickListener {
    public final OrderDetailsFragment2 owner;
    public final int mode;

    public PaymentClickListener(OrderDetailsFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((MainActivity) owner.listener).onBackPressed();
                break;
            default:
                // Requires owner.listener to be a MainActivity and owner.loadedOrder to be
                // non-null when clicked.
                final OrderDetailsListener listener = owner.listener;
                String str = owner.loadedOrder.getPaymentUrl();
                MainActivity mainActivity = (MainActivity) listener;
                // Only the BROWSER payment flow uses openUrl; every other configured flow opens a
                // custom tab.
                if (AppConfigHelper.getPaymentFlow() == PaymentFlow.BROWSER) {
                    AppUtils.openUrl(mainActivity, str);
                } else {
                    AppUtils.openCustomTab(mainActivity, str);
                }
                break;
        }
    }
}
