package app.dialogs;

import app.briritia.briritia.app.activity.MainActivity;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import app.ui.PaymentConfirmationFragment;

import model.PaymentStatus;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import purchase.PaymentStatusResponse;

import views.ViewUtils;

/**
 * The status of the payment the user left the app for, asked when the app comes back
 * (MainActivity.resolveOrderStatus). A paid or cancelled payment is finished with the order data
 * kept in the preferences. A payment still awaited is checked again on a later return, unless too
 * much time has passed (paymentTimedOut): then the pending confirmation is shown.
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
        if (paymentStatus == PaymentStatus.PAID || paymentStatus == PaymentStatus.CANCELLED) {
            activity.handlePaymentStatus(paymentStatus, GuestCheckoutStore.readLong("payment_leaving_time"), null,
                    GuestCheckoutStore.getString("purchase_order_id", null),
                    GuestCheckoutStore.getString("purchase_order_identifier", null),
                    GuestCheckoutStore.getString("purchase_order_payment_method", null));
        } else if (paymentStatus == PaymentStatus.AWAITING && paymentTimedOut) {
            MainActivity.clearPaymentPrefs();
            activity.replaceFragment(PaymentConfirmationFragment.newInstance(null, true));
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
