/*
 * Handles the reply to one payment status request made during checkout. Canceled calls,
 * unsuccessful replies, a missing body, a reply carrying an error message and a missing status are
 * all dropped silently. Any status that gets through is stored on the fragment, where
 * PaymentStatusPoller reads it on its next run, and a final status is also passed straight to
 * MainActivity.handlePaymentStatus.
 */
package app.ui;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import app.briritia.briritia.app.activity.MainActivity;
import views.ViewUtils;
import model.PaymentStatus;
import purchase.PaymentStatusResponse;
import app.checkout.Logger2;

public final class PaymentStatusCallback implements ApiCallback {
    public final CheckoutFragment fragment;
    public final boolean acceptAwaiting;
    public final String orderId;
    public final String referenceId;

    public PaymentStatusCallback(CheckoutFragment fragment, String orderId, String referenceId, boolean acceptAwaiting) {
        this.fragment = fragment;
        this.acceptAwaiting = acceptAwaiting;
        this.orderId = orderId;
        this.referenceId = referenceId;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        if (call.isCanceled()) return;
        response.isSuccessful();
        Logger2.debug();
        if (!response.isSuccessful()) return;
        PaymentStatusResponse statusResponse = (PaymentStatusResponse) response.body;
        if (statusResponse == null || statusResponse.getPaymentStatus().getErrorMessage() != null) return;

        PaymentStatus paymentStatus = statusResponse.getPaymentStatus().getPaymentStatus();
        if (paymentStatus == null) return;
        fragment.receivedPaymentStatus = paymentStatus;

        // A status is final when it is CANCELLED or PAID, or AWAITING only if acceptAwaiting is
        // set; for example, an AWAITING reply with acceptAwaiting false is stored but not handled
        // here.
        if (paymentStatus == PaymentStatus.CANCELLED || paymentStatus == PaymentStatus.PAID || (acceptAwaiting && paymentStatus == PaymentStatus.AWAITING)) {
            ((MainActivity) fragment.listener).handlePaymentStatus(paymentStatus, fragment.paymentLeavingTimeMs, fragment.paymentOrderId, orderId, referenceId, fragment.paymentMethodId);
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable ex) {
        // Failures are only logged, so the stored status on the fragment stays as it was.
        if (call.isCanceled()) return;
        ViewUtils.logError(ex, ex);
    }
}
