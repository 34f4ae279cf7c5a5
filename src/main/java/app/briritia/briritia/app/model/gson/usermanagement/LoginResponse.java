package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer to a login: the customer ids and details.
 */
public final class LoginResponse implements Parcelable, Serializable {

    @SerializedName("customerid")
    private String customerId;
    @SerializedName("customeridentifier")
    private String customerIdentifier;
    private Customer customer;

    public LoginResponse() {}

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public Customer getCustomer() {
        return customer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in LoginResponse(Parcel) must match this write order.
        dest.writeString(this.customerId);
        dest.writeString(this.customerIdentifier);
        dest.writeParcelable(this.customer, flags);
    }

    public LoginResponse(Parcel in) {
        this.customerId = in.readString();
        this.customerIdentifier = in.readString();
        this.customer = in.readParcelable(Customer.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
