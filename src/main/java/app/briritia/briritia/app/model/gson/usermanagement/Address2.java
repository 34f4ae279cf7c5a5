/*
 * Holds one postal address decoded by Gson, where each @SerializedName maps a lower-case JSON key
 * onto a field and the four plain fields use their own names as keys. Equality, hashing and the
 * display name all read the app-wide shop type on every call, so which fields count depends on
 * that setting rather than on the object itself. The Parcel constructor and writeToParcel move the
 * same ten strings in one fixed order.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.AppConfigHelper;

import java.util.Objects;

import java.io.Serializable;

public final class Address2 implements Parcelable, Serializable
{
    private String street, city, extension, phone;

    @SerializedName("housenumber")
    private String houseNumber;

    @SerializedName("companyname")
    private String companyName;

    @SerializedName("theattentionof")
    private String theAttentionOf;

    @SerializedName("zipcode")
    private String zipCode;

    @SerializedName("countrycode")
    private String countryCode;

    @SerializedName("regioncode")
    private String regionCode;


    /**
     * Android reads this public static field by name when unparcelling an Address2, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Address2> CREATOR = new Address2Creator();


    /**
     * Reads the fields in exactly the order writeToParcel writes them: company name, attention
     * line, street, house number, extension, zip code, city, country code, region code, phone.
     * Reordering or adding a field on one side only shifts every later value into the wrong field.
     */
    public Address2(Parcel in)
    {
        this.companyName = in.readString();
        this.theAttentionOf = in.readString();
        this.street = in.readString();
        this.houseNumber = in.readString();
        this.extension = in.readString();
        this.zipCode = in.readString();
        this.city = in.readString();
        this.countryCode = in.readString();
        this.regionCode = in.readString();
        this.phone = in.readString();
    }


    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        // Uses exact class comparison rather than instanceof; because the class is final, no
        // subclass can reach this point.
        if (Address2.class != obj.getClass())
        {
            return false;
        }

        Address2 that = (Address2)obj;

        // The compared fields depend on the shop platform
        switch (AppConfigHelper.getShopType2())
        {
            // Compares eight fields, including extension, but ignores region code and phone, so
            // two addresses that differ only in phone are equal here.
            case LIGHTSPEED:

                return !((!Objects.equals(this.companyName, that.companyName)) ||
                         (!Objects.equals(this.theAttentionOf, that.theAttentionOf)) ||
                         (!Objects.equals(this.street, that.street)) ||
                         (!Objects.equals(this.houseNumber, that.houseNumber)) ||
                         (!Objects.equals(this.extension, that.extension)) ||
                         (!Objects.equals(this.zipCode, that.zipCode)) ||
                         (!Objects.equals(this.city, that.city)) ||
                         (!Objects.equals(this.countryCode, that.countryCode)));

            // Compares nine fields, adding region code and phone but leaving out extension;
            // hashCode hashes the same set for this shop type, so equal objects keep equal hashes.
            case SHOPIFY:

                return !((!Objects.equals(this.companyName, that.companyName)) ||
                         (!Objects.equals(this.theAttentionOf, that.theAttentionOf)) ||
                         (!Objects.equals(this.street, that.street)) ||
                         (!Objects.equals(this.houseNumber, that.houseNumber)) ||
                         (!Objects.equals(this.zipCode, that.zipCode)) ||
                         (!Objects.equals(this.city, that.city)) ||
                         (!Objects.equals(this.countryCode, that.countryCode)) ||
                         (!Objects.equals(this.regionCode, that.regionCode)) ||
                         (!Objects.equals(this.phone, that.phone)));

            // For any other shop type an address equals only itself, since the identity check
            // above has already returned true for that case.
            default:

                return false;
        }
    }


    public String getCity()
    {
        return this.city;
    }


    public String getCompanyName()
    {
        return this.companyName;
    }


    public String getCountryCode()
    {
        return this.countryCode;
    }


    public String getExtension()
    {
        return this.extension;
    }


    public String getHouseNumber()
    {
        return this.houseNumber;
    }


    /**
     * Both handled shop types use the attention-of line as the name; any other shop type gets an
     * empty string rather than null.
     */
    public String getNameFormatted()
    {
        switch (AppConfigHelper.getShopType2())
        {
            case LIGHTSPEED:
            case SHOPIFY:

                return this.theAttentionOf;

            default:

                return "";
        }
    }

    public String getPhone()
    {
        return this.phone;
    }


    public String getRegionCode()
    {
        return this.regionCode;
    }


    public String getStreet()
    {
        return this.street;
    }


    public String getTheAttentionOf()
    {
        return this.theAttentionOf;
    }


    public String getZipCode()
    {
        return this.zipCode;
    }


    /**
     * Hashes exactly the fields equals compares for the same shop type, keeping the equals and
     * hashCode contract. Because the shop type is read on each call, an Address2 held in a HashSet
     * or used as a map key hashes differently if that setting changes between calls.
     */
    @Override
    public int hashCode()
    {
        switch (AppConfigHelper.getShopType2())
        {
            case LIGHTSPEED:

                return Objects.hash(this.companyName,
                                    this.theAttentionOf,
                                    this.street,
                                    this.houseNumber,
                                    this.extension,
                                    this.zipCode,
                                    this.city,
                                    this.countryCode);


            case SHOPIFY:

                return Objects.hash(this.companyName,
                                    this.theAttentionOf,
                                    this.street,
                                    this.houseNumber,
                                    this.zipCode,
                                    this.city,
                                    this.countryCode,
                                    this.regionCode,
                                    this.phone);

            // Other shop types hash to 0, which agrees with equals being identity-only there.
            default:

                return 0;
        }
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * Writes in the order the Parcel constructor reads; a null field is written as a null string
     * and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.companyName);
        dest.writeString(this.theAttentionOf);
        dest.writeString(this.street);
        dest.writeString(this.houseNumber);
        dest.writeString(this.extension);
        dest.writeString(this.zipCode);
        dest.writeString(this.city);
        dest.writeString(this.countryCode);
        dest.writeString(this.regionCode);
        dest.writeString(this.phone);
    }
}
