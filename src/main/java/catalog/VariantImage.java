/*
 * Carries the three image paths of one variant, filled by Gson from JSON and passed between
 * Android components as a Parcel, with CREATOR rebuilding it through the Parcel constructor.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The photo of one variant in three sizes: img (large), img_s (small) and img_t (thumbnail).
 */
public final class VariantImage implements Parcelable, Serializable {

    private String img;
    /**
     * Gson reads the JSON keys img_s and img_t into these fields; without the annotations it would
     * look for keys named imgS and imgT.
     */
    @SerializedName("img_s")
    private String imgS;
    @SerializedName("img_t")
    private String imgT;

    public VariantImage() {}

    public String getImg() {
        return img;
    }

    public String getImgS() {
        return imgS;
    }

    public String getImgT() {
        return imgT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in VariantImage(Parcel) must match this write order.
        dest.writeString(this.img);
        dest.writeString(this.imgS);
        dest.writeString(this.imgT);
    }

    /**
     * All three fields are strings, so reading them in another order would not fail but would swap
     * the image sizes.
     */
    public VariantImage(Parcel in) {
        this.img = in.readString();
        this.imgS = in.readString();
        this.imgT = in.readString();
    }

    public static final Parcelable.Creator<VariantImage> CREATOR = new Parcelable.Creator<VariantImage>() {
        @Override
        public VariantImage createFromParcel(Parcel source) {
            return new VariantImage(source);
        }

        @Override
        public VariantImage[] newArray(int size) {
            return new VariantImage[size];
        }
    };
}
