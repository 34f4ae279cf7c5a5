package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The content of a header (and of the confirmation page): two texts, an image, a link, and for a
 * header the style it is shown in. linktype is a StartupUrls id.
 */
public final class ContentJson implements Parcelable, Serializable {

    private String style;
    private String text1;
    private String text2;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    @SerializedName("linktype")
    private int linkType;
    @SerializedName("linkurl")
    private String linkUrl;

    public ContentJson() {}

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public StartupUrls getLinkType() {
        return StartupUrls.fromId(linkType);
    }

    /**
     * The header style, or null when the text is missing or unknown.
     */
    public HeaderStyle getStyle() {
        return HeaderStyle.from(style, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ContentJson(Parcel) must match this write order.
        dest.writeString(this.style);
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
    }

    public ContentJson(Parcel in) {
        this.style = in.readString();
        this.text1 = in.readString();
        this.text2 = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
    }

    public static final Parcelable.Creator<ContentJson> CREATOR = new Parcelable.Creator<ContentJson>() {
        @Override
        public ContentJson createFromParcel(Parcel source) {
            return new ContentJson(source);
        }

        @Override
        public ContentJson[] newArray(int size) {
            return new ContentJson[size];
        }
    };
}
