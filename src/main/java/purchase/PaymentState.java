package purchase;

import com.google.gson.annotations.SerializedName;

import model.PaymentStatus;

/**
 * The payment status of a purchase order and the error text of a failed payment.
 */
public final class PaymentState {

    @SerializedName("paymentstatus")
    private String paymentStatus;
    @SerializedName("errormessage")
    private String errorMessage;

    public PaymentState() {}

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null for a missing or unknown status.
     */
    public PaymentStatus getPaymentStatus() {
        return PaymentStatus.from(paymentStatus);
    }
}
