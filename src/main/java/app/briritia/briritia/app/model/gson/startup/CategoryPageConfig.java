/*
 * Holds the category page settings as read by Gson and converts the text ones on demand. The
 * layout goes through CategoryPageLayout.from, and the image ratio and resizing go through
 * SettingsParser, each with its StartupDefaults fallback. showContent is returned as read and is
 * false when absent. Parcel writing and reading follow one shared order.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "categorypage" section: layout of the category, brand and lookbook lists.
 */
public final class CategoryPageConfig implements Parcelable, Serializable {

    @SerializedName("pagelayout")
    private String pageLayout;
    @SerializedName("imageratio")
    private String imageRatio;
    @SerializedName("imageresizing")
    private String imageResizing;
    @SerializedName("showcontent")
    private boolean showContent;

    public CategoryPageConfig() {}

    public boolean isShowContent() {
        return showContent;
    }

    /**
     * For example, a null pagelayout gives DEFAULT_CATEGORYPAGE_PAGE_LAYOUT, and " categorypage_9"
     * trims to CATEGORYPAGE_9.
     */
    public CategoryPageLayout getPageLayout() {
        return CategoryPageLayout.from(pageLayout, StartupDefaults.DEFAULT_CATEGORYPAGE_PAGE_LAYOUT);
    }

    public float[] getImageRatio() {
        return SettingsParser.getImageRatio(imageRatio, StartupDefaults.DEFAULT_CATEGORYPAGE_IMAGERATIO);
    }

    public String getImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(imageRatio, StartupDefaults.DEFAULT_CATEGORYPAGE_IMAGERATIO);
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_CATEGORYPAGE_IMAGERESIZING);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CategoryPageConfig(Parcel) must match this write order.
        dest.writeString(this.pageLayout);
        dest.writeString(this.imageRatio);
        dest.writeString(this.imageResizing);
        // The boolean goes last as a 1 or 0 byte. The constructor reads it last and treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.showContent ? 1 : 0));
    }

    public CategoryPageConfig(Parcel in) {
        this.pageLayout = in.readString();
        this.imageRatio = in.readString();
        this.imageResizing = in.readString();
        this.showContent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CategoryPageConfig> CREATOR = new Parcelable.Creator<CategoryPageConfig>() {
        @Override
        public CategoryPageConfig createFromParcel(Parcel source) {
            return new CategoryPageConfig(source);
        }

        @Override
        public CategoryPageConfig[] newArray(int size) {
            return new CategoryPageConfig[size];
        }
    };
}
