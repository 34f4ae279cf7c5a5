/*
 * Polls a checkout's payment status once per second on the fragment's handler. Each run reads the
 * status last stored on the fragment. A final status (CANCELLED, PAID, or AWAITING when
 * allowAwaiting is set) is passed to MainActivity and ends the loop, because the runnable is then
 * not posted again.
 */
package app.ui;

import app.briritia.briritia.app.activity.MainActivity;
import model.PaymentStatus;

public final class PaymentStatusPoller implements Runnable {
    public final CheckoutFragment fragment;
    public final boolean allowAwaiting;
    public final String orderId;
    public final String referenceId;

    public PaymentStatusPoller(CheckoutFragment fragment, boolean allowAwaiting, String orderId, String referenceId) {
        this.fragment = fragment;
        this.allowAwaiting = allowAwaiting;
        this.orderId = orderId;
        this.referenceId = referenceId;
    }

    @Override
    public final void run() {
        PaymentStatus status = fragment.receivedPaymentStatus;
        if (status == PaymentStatus.CANCELLED || status == PaymentStatus.PAID || (allowAwaiting && status == PaymentStatus.AWAITING)) {
            ((MainActivity) fragment.listener).handlePaymentStatus(status, fragment.paymentLeavingTimeMs, fragment.paymentOrderId, orderId, referenceId, fragment.paymentMethodId);
        } else {
            // This run has already branched, so any status the fetch stores is seen at the
            // earliest by the next run, 1000 ms later.
            fragment.fetchPaymentStatusWithRetry(orderId, referenceId, allowAwaiting);
            fragment.handler.postDelayed(this, 1000);
        }
    }
}
