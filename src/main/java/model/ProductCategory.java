package model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A category a product belongs to.
 */
public final class ProductCategory implements Parcelable, Serializable {

    private long id;
    private String name;

    public ProductCategory() {}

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
        // The read order in ProductCategory(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    public ProductCategory(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ProductCategory> CREATOR = new Parcelable.Creator<ProductCategory>() {
        @Override
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory(source);
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };
}
