package model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * Extra media of a product: data1 is an image URL shown over the product photo, data2 a video URL.
 */
public final class ProductMedia implements Parcelable, Serializable {

    private String data1;
    private String data2;

    public ProductMedia() {}

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductMedia(Parcel) must match this write order.
        dest.writeString(this.data1);
        dest.writeString(this.data2);
    }

    public ProductMedia(Parcel in) {
        this.data1 = in.readString();
        this.data2 = in.readString();
    }

    public static final Parcelable.Creator<ProductMedia> CREATOR = new Parcelable.Creator<ProductMedia>() {
        @Override
        public ProductMedia createFromParcel(Parcel source) {
            return new ProductMedia(source);
        }

        @Override
        public ProductMedia[] newArray(int size) {
            return new ProductMedia[size];
        }
    };
}
