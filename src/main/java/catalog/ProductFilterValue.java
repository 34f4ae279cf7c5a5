package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One value of a product filter, such as "Cotton" of "Material", or a category a product belongs to.
 */
public final class ProductFilterValue implements Parcelable, Serializable {

    private long id;
    private String name;

    public ProductFilterValue() {}

    public long getId() {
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
        // The read order in ProductFilterValue(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    public ProductFilterValue(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ProductFilterValue> CREATOR = new Parcelable.Creator<ProductFilterValue>() {
        @Override
        public ProductFilterValue createFromParcel(Parcel source) {
            return new ProductFilterValue(source);
        }

        @Override
        public ProductFilterValue[] newArray(int size) {
            return new ProductFilterValue[size];
        }
    };
}
