package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer to an account update: the customer ids and the addresses as stored now.
 */
public final class AddressResponse implements Parcelable, Serializable {

    @SerializedName("customerid")
    private String customerId;
    @SerializedName("customeridentifier")
    private String customerIdentifier;
    private ArrayList<Address> addresses = new ArrayList<>();

    public AddressResponse() {}

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in AddressResponse(Parcel) must match this write order.
        dest.writeString(this.customerId);
        dest.writeString(this.customerIdentifier);
        dest.writeTypedList(this.addresses);
    }

    public AddressResponse(Parcel in) {
        this.customerId = in.readString();
        this.customerIdentifier = in.readString();
        this.addresses = in.createTypedArrayList(Address.CREATOR);
    }

    public static final Parcelable.Creator<AddressResponse> CREATOR = new Parcelable.Creator<AddressResponse>() {
        @Override
        public AddressResponse createFromParcel(Parcel source) {
            return new AddressResponse(source);
        }

        @Override
        public AddressResponse[] newArray(int size) {
            return new AddressResponse[size];
        }
    };
}
