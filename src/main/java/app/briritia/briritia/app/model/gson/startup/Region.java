/*
 * Holds a region's code and name as Gson fills them, and carries both through a Parcel as two
 * strings or through Java serialization.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A region (province or state) of a country.
 */
public final class Region implements Parcelable, Serializable {

    /**
     * Either field is null when the JSON omits it, and writeString and readString keep that null.
     */
    private String code;
    private String name;

    public Region() {}

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Region(Parcel) must match this write order.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Reads code before name, the order in which writeToParcel wrote them; swapping either side
     * would swap the two values.
     */
    public Region(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
