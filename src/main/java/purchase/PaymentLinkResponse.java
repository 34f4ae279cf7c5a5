package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer to submitting a purchase order: where to pay, the order id and the amount.
 */
public final class PaymentLinkResponse implements Parcelable, Serializable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PaymentLinkResponse(Parcel) must match this write order.
        dest.writeString(this.paymentUrl);
        dest.writeString(this.orderId);
        dest.writeDouble(this.paymentAmount);
    }

    public PaymentLinkResponse(Parcel in) {
        this.paymentUrl = in.readString();
        this.orderId = in.readString();
        this.paymentAmount = in.readDouble();
    }

    public static final Parcelable.Creator<PaymentLinkResponse> CREATOR = new Parcelable.Creator<PaymentLinkResponse>() {
        @Override
        public PaymentLinkResponse createFromParcel(Parcel source) {
            return new PaymentLinkResponse(source);
        }

        @Override
        public PaymentLinkResponse[] newArray(int size) {
            return new PaymentLinkResponse[size];
        }
    };
}
