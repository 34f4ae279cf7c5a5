/*
 * Models a customer address that is built either by Gson from JSON or by one of three
 * constructors, each filling a different set of fields. Only the default, billing and delivery
 * flags can change after construction. Other code copies an address with clone() before changing
 * them, and getNameFormatted builds the display name from whichever name fields are set. Fields
 * cross Android components through a Parcel in one fixed order.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An address of a customer. Lightspeed shops use theattentionof, extension and the delivery/billing
 * flags; Shopify shops use firstname, lastname, regioncode, phone and isdefault.
 */
public final class Address implements Parcelable, Serializable, Cloneable {

    private String id;
    /**
     * Maps JSON "isdefault"; like the other flags, a missing key leaves it false.
     */
    @SerializedName("isdefault")
    private boolean isDefault;
    @SerializedName("isbillingaddress")
    private boolean billingAddress;
    @SerializedName("isdeliveryaddress")
    private boolean deliveryAddress;
    @SerializedName("companyname")
    private String companyName;
    @SerializedName("theattentionof")
    private String theAttentionOf;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    private String street;
    @SerializedName("housenumber")
    private String houseNumber;
    private String extension;
    @SerializedName("zipcode")
    private String zipCode;
    private String city;
    @SerializedName("countrycode")
    private String countryCode;
    @SerializedName("regioncode")
    private String regionCode;
    private String phone;

    /**
     * Gson creates the object through this constructor and then sets only the keys it finds, so
     * absent fields stay null or false.
     */
    public Address() {}

    /**
     * A Lightspeed address.
     */
    public Address(String id, boolean billingAddress, boolean deliveryAddress, String companyName, String theAttentionOf,
                   String street, String houseNumber, String extension, String zipCode, String city, String countryCode) {
        // This constructor leaves isDefault false and firstName, lastName, regionCode and phone
        // null.
        this.id = id;
        this.billingAddress = billingAddress;
        this.deliveryAddress = deliveryAddress;
        this.companyName = companyName;
        this.theAttentionOf = theAttentionOf;
        this.street = street;
        this.houseNumber = houseNumber;
        this.extension = extension;
        this.zipCode = zipCode;
        this.city = city;
        this.countryCode = countryCode;
    }

    /**
     * A Shopify address.
     */
    public Address(String id, boolean isDefault, boolean billingAddress, boolean deliveryAddress, String companyName,
                   String firstName, String lastName, String street, String houseNumber, String zipCode, String city,
                   String countryCode, String regionCode, String phone) {
        // This constructor leaves theAttentionOf and extension null, so getNameFormatted falls
        // through to first and last name.
        this.id = id;
        this.isDefault = isDefault;
        this.billingAddress = billingAddress;
        this.deliveryAddress = deliveryAddress;
        this.companyName = companyName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.houseNumber = houseNumber;
        this.zipCode = zipCode;
        this.city = city;
        this.countryCode = countryCode;
        this.regionCode = regionCode;
        this.phone = phone;
    }

    /**
     * A Shopify address entered on the guest form, with no delivery/billing flags.
     */
    public Address(String id, boolean isDefault, String companyName, String firstName, String lastName, String street,
                   String houseNumber, String zipCode, String city, String countryCode, String regionCode, String phone) {
        // Delegates with billingAddress and deliveryAddress both false.
        this(id, isDefault, false, false, companyName, firstName, lastName, street, houseNumber, zipCode, city,
                countryCode, regionCode, phone);
    }

    public String getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isBillingAddress() {
        return billingAddress;
    }

    public boolean isDeliveryAddress() {
        return deliveryAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTheAttentionOf() {
        return theAttentionOf;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getExtension() {
        return extension;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Only the three flags have setters; every other field is fixed once the object is built.
     */
    public void setBillingAddress(boolean billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setDeliveryAddress(boolean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * A copy with the same values, so that its flags can be changed without changing this one.
     */
    @Override
    public Address clone() {
        // super.clone() makes a shallow copy. The String fields are shared, which is harmless
        // since Strings cannot change, and the boolean flags are copied, so setting a flag on the
        // copy leaves this object alone.
        try {
            return (Address) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone cannot throw here; the catch only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The name on the address: "the attention of" when given, else first and last name.
     */
    public String getNameFormatted() {
        // A non-blank value is returned untouched, including any surrounding spaces. For example,
        // theAttentionOf "Sales" wins even when first and last name are set.
        if (theAttentionOf != null && !theAttentionOf.trim().isEmpty()) {
            return theAttentionOf;
        }
        StringBuilder name = new StringBuilder();
        // For example, firstName " Ann " and lastName "Lee" give "Ann Lee". A first name alone
        // gives "Ann", and when both are null or blank the result is "".
        if (firstName != null && !firstName.trim().isEmpty()) {
            name.append(firstName.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            // The space goes in only when a first name is already there, so a lone last name gets
            // no leading space.
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(lastName.trim());
        }
        return name.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Address(Parcel) must match this write order.
        dest.writeString(this.id);
        // Each boolean goes out as one byte and is read back with != 0, in the same three
        // positions.
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeByte((byte) (this.billingAddress ? 1 : 0));
        dest.writeByte((byte) (this.deliveryAddress ? 1 : 0));
        dest.writeString(this.companyName);
        dest.writeString(this.theAttentionOf);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.street);
        dest.writeString(this.houseNumber);
        dest.writeString(this.extension);
        dest.writeString(this.zipCode);
        dest.writeString(this.city);
        dest.writeString(this.countryCode);
        dest.writeString(this.regionCode);
        dest.writeString(this.phone);
    }

    /**
     * Must read the fields in the same order as writeToParcel; three bytes for the flags sit
     * between id and companyName.
     */
    public Address(Parcel in) {
        this.id = in.readString();
        this.isDefault = in.readByte() != 0;
        this.billingAddress = in.readByte() != 0;
        this.deliveryAddress = in.readByte() != 0;
        this.companyName = in.readString();
        this.theAttentionOf = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.street = in.readString();
        this.houseNumber = in.readString();
        this.extension = in.readString();
        this.zipCode = in.readString();
        this.city = in.readString();
        this.countryCode = in.readString();
        this.regionCode = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android rebuilds an Address from a Parcel through this public static CREATOR, which calls
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
