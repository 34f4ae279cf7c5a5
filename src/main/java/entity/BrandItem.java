package entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A brand or category id that occurs in a search result.
 */
public final class BrandItem implements Parcelable, Serializable {

    private long id;

    public BrandItem() {}

    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in BrandItem(Parcel) must match this write order.
        dest.writeLong(this.id);
    }

    public BrandItem(Parcel in) {
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<BrandItem> CREATOR = new Parcelable.Creator<BrandItem>() {
        @Override
        public BrandItem createFromParcel(Parcel source) {
            return new BrandItem(source);
        }

        @Override
        public BrandItem[] newArray(int size) {
            return new BrandItem[size];
        }
    };
}
