package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import model.PaymentStatus;

/**
 * The payment status of a purchase order and the error text of a failed payment.
 */
public final class PaymentState implements Parcelable, Serializable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PaymentState(Parcel) must match this write order.
        dest.writeString(this.paymentStatus);
        dest.writeString(this.errorMessage);
    }

    public PaymentState(Parcel in) {
        this.paymentStatus = in.readString();
        this.errorMessage = in.readString();
    }

    public static final Parcelable.Creator<PaymentState> CREATOR = new Parcelable.Creator<PaymentState>() {
        @Override
        public PaymentState createFromParcel(Parcel source) {
            return new PaymentState(source);
        }

        @Override
        public PaymentState[] newArray(int size) {
            return new PaymentState[size];
        }
    };
}
