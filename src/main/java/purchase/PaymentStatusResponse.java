package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer of the payment status call.
 */
public final class PaymentStatusResponse implements Parcelable, Serializable {

    @SerializedName("paymentstatus")
    private PaymentState paymentStatus = new PaymentState();

    public PaymentStatusResponse() {}

    public PaymentState getPaymentStatus() {
        return paymentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PaymentStatusResponse(Parcel) must match this write order.
        dest.writeParcelable(this.paymentStatus, flags);
    }

    public PaymentStatusResponse(Parcel in) {
        this.paymentStatus = in.readParcelable(PaymentState.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentStatusResponse> CREATOR = new Parcelable.Creator<PaymentStatusResponse>() {
        @Override
        public PaymentStatusResponse createFromParcel(Parcel source) {
            return new PaymentStatusResponse(source);
        }

        @Override
        public PaymentStatusResponse[] newArray(int size) {
            return new PaymentStatusResponse[size];
        }
    };
}
