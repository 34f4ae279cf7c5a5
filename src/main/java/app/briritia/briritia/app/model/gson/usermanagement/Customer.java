/*
 * Holds a customer's personal and business fields as Gson fills them from the shop's lower-case
 * JSON keys. The object moves between screens in one of two ways: as a Parcel, written field by
 * field in a fixed order, or through Java serialization. getNameFormatted prefers the shop's own
 * formatted name and otherwise builds one from the name parts.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The personal and business details of a customer.
 */
public final class Customer implements Parcelable, Serializable {

    /**
     * Gson reads the JSON keys named in the annotations into these fields. Fields without an
     * annotation, such as gender and email, use their own field name as the key, so renaming one
     * of those changes the key it reads.
     */
    @SerializedName("companyname")
    private String companyName;
    private String gender;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("middlename")
    private String middleName;
    @SerializedName("lastname")
    private String lastName;
    /**
     * No constructor sets this field, so it gets a value only from JSON or from a Parcel. A
     * Customer built with either constructor therefore always falls back to joining the name
     * parts.
     */
    @SerializedName("nameformatted")
    private String nameFormatted;
    private String email;
    @SerializedName("phonenumber")
    private String phoneNumber;
    @SerializedName("mobilephonenumber")
    private String mobilePhoneNumber;
    @SerializedName("vatnumber")
    private String vatNumber;
    @SerializedName("cocnumber")
    private String cocNumber;
    @SerializedName("idnumber")
    private String idNumber;

    /**
     * Lets Gson create the object before it sets the fields from JSON; fields whose keys are
     * absent stay null.
     */
    public Customer() {}

    public Customer(String companyName, String gender, String firstName, String middleName, String lastName, String email,
                    String phoneNumber, String mobilePhoneNumber, String vatNumber, String cocNumber, String idNumber) {
        this.companyName = companyName;
        this.gender = gender;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.vatNumber = vatNumber;
        this.cocNumber = cocNumber;
        this.idNumber = idNumber;
    }

    /**
     * Leaves gender, middle name, both phone numbers, vatNumber, cocNumber and idNumber null, so
     * getNameFormatted joins only the first and last name.
     */
    public Customer(String companyName, String firstName, String lastName, String email) {
        this.companyName = companyName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getGender() {
        return gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public String getCocNumber() {
        return cocNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * The name as the shop formats it, or else first, middle and last name joined.
     */
    public String getNameFormatted() {
        // A value made only of spaces counts as missing. When the shop's value is used, it is
        // returned as stored, without trimming.
        if (nameFormatted != null && !nameFormatted.trim().isEmpty()) {
            return nameFormatted;
        }
        StringBuilder name = new StringBuilder();
        // Null or blank parts are skipped, and the rest are trimmed and joined by single spaces.
        // For example, " A ", null and "B" give "A B". When every part is missing the result is
        // the empty string, never null.
        for (String part : new String[]{firstName, middleName, lastName}) {
            if (part != null && !part.trim().isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.toString();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve string fields, nameFormatted included, so a rebuilt copy keeps the shop's
     * formatted name. Parcel.writeString accepts null, so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Customer(Parcel) must match this write order.
        dest.writeString(this.companyName);
        dest.writeString(this.gender);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.nameFormatted);
        dest.writeString(this.email);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.mobilePhoneNumber);
        dest.writeString(this.vatNumber);
        dest.writeString(this.cocNumber);
        dest.writeString(this.idNumber);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. A field added to one method
     * but not the other shifts every later value into the wrong field.
     */
    public Customer(Parcel in) {
        this.companyName = in.readString();
        this.gender = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.nameFormatted = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        this.mobilePhoneNumber = in.readString();
        this.vatNumber = in.readString();
        this.cocNumber = in.readString();
        this.idNumber = in.readString();
    }

    /**
     * The Android framework finds this field by its name CREATOR when it unparcels a Customer, for
     * example when UserData reads its nested customer with readParcelable.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
