package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One choice of a select-box option.
 */
public final class SelectBoxValue implements Parcelable, Serializable {

    private String id;
    private String name;

    public SelectBoxValue() {}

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
        // The read order in SelectBoxValue(Parcel) must match this write order.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public SelectBoxValue(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SelectBoxValue> CREATOR = new Parcelable.Creator<SelectBoxValue>() {
        @Override
        public SelectBoxValue createFromParcel(Parcel source) {
            return new SelectBoxValue(source);
        }

        @Override
        public SelectBoxValue[] newArray(int size) {
            return new SelectBoxValue[size];
        }
    };
}
