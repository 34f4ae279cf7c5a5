package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The headers of one page: the page header, the headers above the five home sections and the page
 * footer. Each is a ContentJson whose "style" picks its HeaderStyle.
 */
public final class TextBlock implements Parcelable, Serializable {

    @SerializedName("pageheader")
    private ContentJson pageHeader;
    private ContentJson home1;
    private ContentJson home2;
    private ContentJson home3;
    private ContentJson home4;
    private ContentJson home5;
    @SerializedName("pagefooter")
    private ContentJson pageFooter;

    public TextBlock() {}

    /**
     * The style of the page header, or null when it has none.
     */
    public HeaderStyle getPageHeader() {
        return pageHeader == null ? null : pageHeader.getStyle();
    }

    /**
     * The style of the header above home section 1, or null when it has none.
     */
    public HeaderStyle getHome1() {
        return home1 == null ? null : home1.getStyle();
    }

    /**
     * The style of the header above home section 2, or null when it has none.
     */
    public HeaderStyle getHome2() {
        return home2 == null ? null : home2.getStyle();
    }

    /**
     * The style of the header above home section 3, or null when it has none.
     */
    public HeaderStyle getHome3() {
        return home3 == null ? null : home3.getStyle();
    }

    /**
     * The style of the header above home section 4, or null when it has none.
     */
    public HeaderStyle getHome4() {
        return home4 == null ? null : home4.getStyle();
    }

    /**
     * The style of the header above home section 5, or null when it has none.
     */
    public HeaderStyle getHome5() {
        return home5 == null ? null : home5.getStyle();
    }

    /**
     * The style of the page footer, or null when it has none.
     */
    public HeaderStyle getPageFooter() {
        return pageFooter == null ? null : pageFooter.getStyle();
    }

    ContentJson content(String which) {
        switch (which) {
            case "pageheader":
                return pageHeader;
            case "home1":
                return home1;
            case "home2":
                return home2;
            case "home3":
                return home3;
            case "home4":
                return home4;
            case "home5":
                return home5;
            default:
                return pageFooter;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in TextBlock(Parcel) must match this write order.
        dest.writeParcelable(this.pageHeader, flags);
        dest.writeParcelable(this.home1, flags);
        dest.writeParcelable(this.home2, flags);
        dest.writeParcelable(this.home3, flags);
        dest.writeParcelable(this.home4, flags);
        dest.writeParcelable(this.home5, flags);
        dest.writeParcelable(this.pageFooter, flags);
    }

    public TextBlock(Parcel in) {
        this.pageHeader = in.readParcelable(ContentJson.class.getClassLoader());
        this.home1 = in.readParcelable(ContentJson.class.getClassLoader());
        this.home2 = in.readParcelable(ContentJson.class.getClassLoader());
        this.home3 = in.readParcelable(ContentJson.class.getClassLoader());
        this.home4 = in.readParcelable(ContentJson.class.getClassLoader());
        this.home5 = in.readParcelable(ContentJson.class.getClassLoader());
        this.pageFooter = in.readParcelable(ContentJson.class.getClassLoader());
    }

    public static final Parcelable.Creator<TextBlock> CREATOR = new Parcelable.Creator<TextBlock>() {
        @Override
        public TextBlock createFromParcel(Parcel source) {
            return new TextBlock(source);
        }

        @Override
        public TextBlock[] newArray(int size) {
            return new TextBlock[size];
        }
    };
}
