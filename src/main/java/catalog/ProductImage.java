/*
 * Keeps the large and small URL of one product photo, filled by Gson from "img" and "img_s" or by
 * the two-string constructor. The photo passes through a Parcel or Java serialization, with the
 * large URL written and read first.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A product photo in two sizes.
 */
public final class ProductImage implements Parcelable, Serializable {

    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;

    public ProductImage() {}

    /**
     * Neither URL is checked, so either may be null or empty.
     */
    public ProductImage(String imgUrl, String imgUrlSmall) {
        this.imgUrl = imgUrl;
        this.imgUrlSmall = imgUrlSmall;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductImage(Parcel) must match this write order.
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
    }

    /**
     * Both fields are strings, so swapping these two reads would not fail but would silently swap
     * the large and small URLs.
     */
    public ProductImage(Parcel in) {
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
    }

    public static final Parcelable.Creator<ProductImage> CREATOR = new Parcelable.Creator<ProductImage>() {
        @Override
        public ProductImage createFromParcel(Parcel source) {
            return new ProductImage(source);
        }

        @Override
        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };
}
