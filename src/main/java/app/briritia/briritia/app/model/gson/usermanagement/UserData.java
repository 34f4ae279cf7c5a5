/*
 * Gson fills the account of a logged-in customer from JSON, turning the nested customer details
 * into a Customer and the addresses into Address objects. The whole account moves between screens
 * as a Parcel or through Java serialization. In its Parcel form the Customer is nested through its
 * own CREATOR and the addresses are written as a typed list.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The account of a logged-in customer: ids, newsletter choice, details and addresses.
 */
public final class UserData implements Parcelable, Serializable {

    @SerializedName("customerid")
    private String customerId;
    @SerializedName("customeridentifier")
    private String customerIdentifier;
    private boolean newsletter;
    private Customer customer;
    /**
     * The initial empty list is kept when the JSON has no addresses key, because Gson sets only
     * fields whose keys appear.
     */
    private ArrayList<Address> addresses = new ArrayList<>();

    public UserData() {}

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public Customer getCustomer() {
        return customer;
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
        // The read order in UserData(Parcel) must match this write order.
        dest.writeString(this.customerId);
        dest.writeString(this.customerIdentifier);
        // The flag is written as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte((byte) (this.newsletter ? 1 : 0));
        dest.writeParcelable(this.customer, flags);
        dest.writeTypedList(this.addresses);
    }

    public UserData(Parcel in) {
        this.customerId = in.readString();
        this.customerIdentifier = in.readString();
        this.newsletter = in.readByte() != 0;
        // Passing Customer's class loader lets the framework find Customer.CREATOR. The address
        // list is rebuilt through Address.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.addresses = in.createTypedArrayList(Address.CREATOR);
    }

    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
