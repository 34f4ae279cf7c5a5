/*
 * Lists the payment states that an order's status string can match; Order.getPaymentStatusParsed
 * compares the trimmed string case-insensitively with each constant's value.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import app.briritia.briritia.R;

public enum PaymentStatus
{
    AWAITING("awaiting", com.bumptech.glide.e_2.f(R.string.order_paymentstatus_awaiting)),
    PAID("paid", com.bumptech.glide.e_2.f(R.string.order_paymentstatus_paid));


    private String value;
    /**
     * Computed once per constant from its string resource, when the enum class is initialized.
     */
    private String textCode;


    PaymentStatus(String value, String textCode)
    {
        this.value = value;
        this.textCode = textCode;
    }


    public String textCode()
    {
        return this.textCode;
    }


    public String value()
    {
        return this.value;
    }
}
