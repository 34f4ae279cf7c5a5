/*
 * Holds one name-value pair that Gson or Java serialization can fill and Android can pass as a
 * Parcel: writeToParcel writes both strings, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One line of the specification table: a name and its value.
 */
public final class Specification implements Parcelable, Serializable {

    private String name;
    private String value;

    public Specification() {}

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Specification(Parcel) must match this write order.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * A null name or value survives the round trip, because Parcel marks a null string when
     * writing and readString returns null for it.
     */
    public Specification(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<Specification> CREATOR = new Parcelable.Creator<Specification>() {
        @Override
        public Specification createFromParcel(Parcel source) {
            return new Specification(source);
        }

        @Override
        public Specification[] newArray(int size) {
            return new Specification[size];
        }
    };
}
