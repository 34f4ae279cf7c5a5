/*
 * Carries one brand entry from the startup JSON. Gson fills the fields and the getters return them
 * unchanged. The object can be passed through a Parcel, where the write and read sequences must
 * match field for field.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A brand of the shop; visibility false keeps it out of the brand grid.
 */
public final class BrandTitle implements Parcelable, Serializable {

    private long id;
    private String title;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    /**
     * Gson calls the no-arg constructor, so this initializer survives when the JSON has no
     * "visibility" key. A brand is therefore shown unless the JSON says false.
     */
    private boolean visibility = true;

    public BrandTitle() {}

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public boolean isVisibility() {
        return visibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in BrandTitle(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        // True is written as byte 1 and false as byte 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (this.visibility ? 1 : 0));
    }

    public BrandTitle(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.visibility = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BrandTitle> CREATOR = new Parcelable.Creator<BrandTitle>() {
        @Override
        public BrandTitle createFromParcel(Parcel source) {
            return new BrandTitle(source);
        }

        @Override
        public BrandTitle[] newArray(int size) {
            return new BrandTitle[size];
        }
    };
}
