package purchase;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to submitting a purchase order: where to pay, the order id and the amount.
 */
public final class PaymentLinkResponse {

    @SerializedName("paymenturl")
    private String paymentUrl;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("paymentamount")
    private double paymentAmount;

    public PaymentLinkResponse() {}

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }
}
