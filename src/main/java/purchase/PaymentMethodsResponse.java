package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import checkout.PaymentMethod;

/**
 * The payment methods offered for a purchase order.
 */
public final class PaymentMethodsResponse implements Parcelable, Serializable {

    @SerializedName("paymentmethods")
    private ArrayList<PaymentMethod> paymentMethods;

    public PaymentMethodsResponse() {}

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PaymentMethodsResponse(Parcel) must match this write order.
        dest.writeTypedList(this.paymentMethods);
    }

    public PaymentMethodsResponse(Parcel in) {
        this.paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
    }

    public static final Parcelable.Creator<PaymentMethodsResponse> CREATOR = new Parcelable.Creator<PaymentMethodsResponse>() {
        @Override
        public PaymentMethodsResponse createFromParcel(Parcel source) {
            return new PaymentMethodsResponse(source);
        }

        @Override
        public PaymentMethodsResponse[] newArray(int size) {
            return new PaymentMethodsResponse[size];
        }
    };
}
