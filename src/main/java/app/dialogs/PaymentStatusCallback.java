package app.dialogs;

import app.briritia.briritia.app.activity.MainActivity;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import app.core.AppConfigHelper;
import app.ui.OrdersHistoryFragment;

import model.PaymentStatus;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import purchase.PaymentStatusResponse;

import views.ViewUtils;

/**
 * The status of the payment the user left the app for, asked when the app comes back
 * (MainActivity.resolveOrderStatus). A paid or cancelled payment is finished with the order data
 * kept in the preferences. A payment still awaited is checked again on a later return. Five minutes
 * or more away (paymentTimedOut), the order list is shown instead, whatever the status, as
 * PaymentCallback does.
 */
public final class PaymentStatusCallback implements ApiCallback {

    public final MainActivity activity;
    public final boolean paymentTimedOut;

    public PaymentStatusCallback(MainActivity activity, boolean paymentTimedOut) {
        this.activity = activity;
        this.paymentTimedOut = paymentTimedOut;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        if (call.isCanceled()) {
            return;
        }
        Logger2.logResponse();
        if (!response.isSuccessful() || response.body == null) {
            return;
        }
        PaymentStatusResponse statusResponse = (PaymentStatusResponse) response.body;
        if (statusResponse.getPaymentStatus() == null || statusResponse.getPaymentStatus().getErrorMessage() != null) {
            return;
        }
        PaymentStatus paymentStatus = statusResponse.getPaymentStatus().getPaymentStatus();
        if (paymentTimedOut && paymentStatus != null) {
            // After five minutes away the order list is shown instead of the result screen.
            if (paymentStatus == PaymentStatus.PAID && AppConfigHelper.isClearCartOnPaid()) {
                activity.clearCart();
            }
            MainActivity.clearPaymentPrefs();
            activity.replaceFragment(new OrdersHistoryFragment());
        } else if (paymentStatus == PaymentStatus.PAID || paymentStatus == PaymentStatus.CANCELLED) {
            activity.handlePaymentStatus(paymentStatus, GuestCheckoutStore.readLong("payment_leaving_time"), null,
                    GuestCheckoutStore.getString("purchase_order_id", null),
                    GuestCheckoutStore.getString("purchase_order_identifier", null),
                    GuestCheckoutStore.getString("purchase_order_payment_method", null));
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        ViewUtils.logError(t, t);
    }
}
