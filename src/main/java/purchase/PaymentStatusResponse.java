package purchase;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the payment status call.
 */
public final class PaymentStatusResponse {

    @SerializedName("paymentstatus")
    private PaymentState paymentStatus = new PaymentState();

    public PaymentStatusResponse() {}

    public PaymentState getPaymentStatus() {
        return paymentStatus;
    }
}
