/*
 * Holds one content block. The text, image, video and link fields come from the startup JSON
 * through Gson, while the row style and section number are assigned afterwards through setters or
 * the full constructor. getLinkType turns the stored integer into a StartupUrls value on each
 * call. The Parcel writer and constructor carry both kinds of field, encoding the two enum fields
 * by ordinal with -1 for null, so a block keeps its assigned style when passed between components.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A content block of a home section: texts, images or a video, a link, and an optional Firebase
 * Remote Config condition that must hold for the block to be shown. linktype is a StartupUrls id.
 * The row style and section number are set by HomeLayout, not read from the JSON.
 */
public class ContentBlock implements Parcelable, Serializable {

    private String name;
    private String text1;
    private String text2;
    @SerializedName("linktype")
    private int linkType;
    @SerializedName("linkurl")
    private String linkUrl;
    @SerializedName("videourl")
    private String videoUrl;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    @SerializedName("firebasecondition")
    private String firebaseConditionValue;

    public ContentBlock() {}

    /**
     * Builds a block with every field set at once, including the row style and section number that
     * JSON parsing leaves unset.
     */
    public ContentBlock(String name, String text1, String text2, int linkType, String linkUrl, String videoUrl,
                        String imgUrl, String imgUrlSmall, String firebaseConditionValue,
                        HomeRowType contentBlockStyle, HomeNumber homeNumber) {
        this.name = name;
        this.text1 = text1;
        this.text2 = text2;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
        this.videoUrl = videoUrl;
        this.imgUrl = imgUrl;
        this.imgUrlSmall = imgUrlSmall;
        this.firebaseConditionValue = firebaseConditionValue;
        this.contentBlockStyle = contentBlockStyle;
        this.homeNumber = homeNumber;
    }

    public String getName() {
        return name;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public String getFirebaseConditionValue() {
        return firebaseConditionValue;
    }

    // Set by HomeLayout and ContentBlockList, not by Gson
    protected HomeRowType contentBlockStyle;
    protected HomeNumber homeNumber;

    public StartupUrls getLinkType() {
        return StartupUrls.fromId(linkType);
    }

    public HomeRowType getContentBlockStyle() {
        return contentBlockStyle;
    }

    /**
     * The argument is not checked. A null is stored and later written to a Parcel as -1.
     */
    public void setContentBlockStyle(HomeRowType contentBlockStyle) {
        this.contentBlockStyle = contentBlockStyle;
    }

    public HomeNumber getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(HomeNumber homeNumber) {
        this.homeNumber = homeNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ContentBlock(Parcel) must match this write order.
        dest.writeString(this.name);
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeString(this.firebaseConditionValue);
        // Ordinal encoding ties parcelled data to the declaration order of HomeRowType and
        // HomeNumber. Reordering their constants changes what an already written value means. -1
        // marks null.
        dest.writeInt(this.contentBlockStyle == null ? -1 : this.contentBlockStyle.ordinal());
        dest.writeInt(this.homeNumber == null ? -1 : this.homeNumber.ordinal());
    }

    public ContentBlock(Parcel in) {
        this.name = in.readString();
        this.text1 = in.readString();
        this.text2 = in.readString();
        this.linkType = in.readInt();
        this.linkUrl = in.readString();
        this.videoUrl = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.firebaseConditionValue = in.readString();
        int tmpStyle = in.readInt();
        // For example, a written 2 becomes HomeRowType.values()[2], and a written -1 becomes null.
        // The value must be -1 or a valid index, which holds when the same enum declarations wrote
        // it.
        this.contentBlockStyle = tmpStyle == -1 ? null : HomeRowType.values()[tmpStyle];
        int tmpHomeNumber = in.readInt();
        this.homeNumber = tmpHomeNumber == -1 ? null : HomeNumber.values()[tmpHomeNumber];
    }

    public static final Parcelable.Creator<ContentBlock> CREATOR = new Parcelable.Creator<ContentBlock>() {
        @Override
        public ContentBlock createFromParcel(Parcel source) {
            return new ContentBlock(source);
        }

        @Override
        public ContentBlock[] newArray(int size) {
            return new ContentBlock[size];
        }
    };
}
