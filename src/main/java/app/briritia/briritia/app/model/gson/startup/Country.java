/*
 * Keeps one delivery country as Gson reads it, with its region list held as read. It can be passed
 * through a Parcel using a fixed field order shared by the writer and the Parcel constructor.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A country the shop delivers to, with its regions; isdefault marks the preselected one.
 */
public final class Country implements Parcelable, Serializable {

    private String code;
    private String name;
    @SerializedName("isdefault")
    private boolean defaultCountry;
    private ArrayList<Region> regions;

    public Country() {}

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isDefaultCountry() {
        return defaultCountry;
    }

    /**
     * Returns the stored list itself, which is null when the JSON has no regions key. Call
     * hasRegions first where null must be avoided.
     */
    public ArrayList<Region> getRegions() {
        return regions;
    }

    /**
     * True only for a non-null list with at least one entry, so both null and an empty list count
     * as no regions.
     */
    public boolean hasRegions() {
        return regions != null && !regions.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Country(Parcel) must match this write order.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeByte((byte) (this.defaultCountry ? 1 : 0));
        dest.writeTypedList(this.regions);
    }

    public Country(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.defaultCountry = in.readByte() != 0;
        // Region.CREATOR rebuilds each element. A null list written by writeTypedList comes back
        // as null, so hasRegions gives the same answer after the round trip.
        this.regions = in.createTypedArrayList(Region.CREATOR);
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
