package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One choosable value of a product option, such as "Red" of "Colour", or of a select-box option
 * of a payment or delivery method.
 */
public final class OptionValue implements Parcelable, Serializable {

    private String id;
    private String name;

    public OptionValue() {}

    public String getId() {
        return id;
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
        // The read order in OptionValue(Parcel) must match this write order.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public OptionValue(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<OptionValue> CREATOR = new Parcelable.Creator<OptionValue>() {
        @Override
        public OptionValue createFromParcel(Parcel source) {
            return new OptionValue(source);
        }

        @Override
        public OptionValue[] newArray(int size) {
            return new OptionValue[size];
        }
    };
}
