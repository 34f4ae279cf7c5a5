/*
 * Gson fills the one list from the "paymentmethods" key, and the getter returns that list itself,
 * which is null when the reply lacks the key.
 */
package purchase;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import checkout.PaymentMethod;

/**
 * The payment methods offered for a purchase order.
 */
public final class PaymentMethodsResponse {

    @SerializedName("paymentmethods")
    private ArrayList<PaymentMethod> paymentMethods;

    public PaymentMethodsResponse() {}

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
