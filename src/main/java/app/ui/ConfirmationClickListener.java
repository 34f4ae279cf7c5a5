/*
 * Handles one click on the payment confirmation screen according to its fixed type, and always
 * acts through the hosting activity that the fragment's listener must be. Types 0, 1, 5 and any
 * unknown value replace the current screen with a fresh home screen. Types 2 and 3 both open the
 * configured confirmation content page, and type 4 shows the order just placed. Nothing is cached:
 * the listener, the order id and the config are read again on each click.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ConfirmationPage;
import app.briritia.briritia.app.model.gson.startup.ContentJson;

import app.core.AppConfigHelper;
import listeners.ConfirmationListener;

/**
 * Click listener of the payment confirmation screen: returns to the home screen,
 * opens the confirmation content page or shows the placed order.
 */
public final class ConfirmationClickListener implements View.OnClickListener {

    public final int type;
    public final PaymentConfirmationFragment owner;

    public ConfirmationClickListener(PaymentConfirmationFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {

        int type = this.type;
        PaymentConfirmationFragment fragment = this.owner;

        switch (type) {
            default:
            case 5: {
                MainActivity activity = (MainActivity) fragment.listener;
                // Branches 0, 1, 5 and default all run this same replacement, so changing only one
                // of them makes those buttons behave differently.
                activity.replaceFragment(HomeFragment.newInstance(-1L));
                break;
            }
            case 4: {

                int def = PaymentConfirmationFragment.DEFAULT_FLAG;

                // With confirmation layout 3 the button leads to the whole order history. Any
                // other layout shows the single order whose id the fragment kept from the payment.
                if (AppConfigHelper.getConfirmationPageLayout() == ConfirmationPage.CONFIRMATIONPAGE_3) {

                    MainActivity activity = (MainActivity) fragment.listener;
                    OrdersHistoryFragment ordersHistoryFragment = new OrdersHistoryFragment();
                    activity.openCategoryProducts(ordersHistoryFragment, null);

                } else {

                    ConfirmationListener hostListener = fragment.listener;
                    String orderId = fragment.paymentOrderId;
                    MainActivity activity = (MainActivity) hostListener;

                    // Without a stored order id the click does nothing, since there is no order to
                    // open.
                    if (orderId != null) {

                        OrderDetailsFragment2 orderDetailsFragment2 = new OrderDetailsFragment2();
                        Bundle arguments = new Bundle();
                        // The id travels under the key "orderId" in the bundle given to the
                        // details screen, so that screen must read the same key.
                        arguments.putString("orderId", orderId);
                        orderDetailsFragment2.o0(arguments);

                        activity.openCategoryProducts(orderDetailsFragment2, null);
                    }
                }
                break;
            }
            case 3: {

                ConfirmationListener hostListener = fragment.listener;
                ContentJson page = com.bumptech.glide.f_2.z().getConfirmationPage();
                MainActivity activity = (MainActivity) hostListener;

                // The configured page may be absent, and then the click is ignored rather than
                // passing null to the activity.
                if (page != null) {
                    activity.handleStartupLink(page);
                }
                break;
            }
            case 2: {

                ConfirmationListener hostListener = fragment.listener;
                ContentJson page = com.bumptech.glide.f_2.z().getConfirmationPage();
                MainActivity activity = (MainActivity) hostListener;

                if (page != null) {
                    activity.handleStartupLink(page);
                }
                break;
            }
            case 1: {

                MainActivity activity = (MainActivity) fragment.listener;
                activity.replaceFragment(HomeFragment.newInstance(-1L));
                break;
            }
            case 0: {

                MainActivity activity = (MainActivity) fragment.listener;
                activity.replaceFragment(HomeFragment.newInstance(-1L));
                break;
            }
        }
    }
}
