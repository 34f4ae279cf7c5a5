/*
 * Keeps the wishlist page settings that Gson reads from the startup JSON as raw text plus one
 * boolean. The getters turn that text into a page layout, loader style, image ratio or resizing
 * mode on each call, and fall back to the StartupDefaults wishlist values. Fields travel through a
 * Parcel in one fixed order.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "wishlistpage" section.
 */
public final class WishlistPageConfig implements Parcelable, Serializable {

    @SerializedName("pagelayout")
    private String pageLayout;
    @SerializedName("loaderstyle")
    private String loaderStyle;
    @SerializedName("imageratio")
    private String imageRatio;
    @SerializedName("imageresizing")
    private String imageResizing;
    /**
     * A missing "showbrandname" key leaves this false.
     */
    @SerializedName("showbrandname")
    private boolean showBrandName;

    public WishlistPageConfig() {}

    public boolean isShowBrandName() {
        return showBrandName;
    }

    /**
     * Parsed on each call, so " WishlistPage_2 " gives WISHLISTPAGE_2, and null, blank or unknown
     * text gives DEFAULT_WISHLISTPAGE_PAGE_LAYOUT.
     */
    public WishlistPageType getPageLayout() {
        return WishlistPageType.from(pageLayout, StartupDefaults.DEFAULT_WISHLISTPAGE_PAGE_LAYOUT);
    }

    public LoaderStyle getLoaderStyle() {
        // The text, its default and the LoaderStyle::style reference all go to the generic
        // SettingsParser.parse instead of a from method on the enum.
        return SettingsParser.parse(loaderStyle, StartupDefaults.DEFAULT_WISHLISTPAGE_LOADER_STYLE, LoaderStyle::style);
    }

    /**
     * Both ratio getters read the same field with the same default, so the array and the formatted
     * text describe one ratio.
     */
    public float[] getImageRatio() {
        return SettingsParser.getImageRatio(imageRatio, StartupDefaults.DEFAULT_WISHLISTPAGE_IMAGERATIO);
    }

    public String getImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(imageRatio, StartupDefaults.DEFAULT_WISHLISTPAGE_IMAGERATIO);
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_WISHLISTPAGE_IMAGERESIZING);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in WishlistPageConfig(Parcel) must match this write order.
        dest.writeString(this.pageLayout);
        dest.writeString(this.loaderStyle);
        dest.writeString(this.imageRatio);
        dest.writeString(this.imageResizing);
        // The boolean goes out as one byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        dest.writeByte((byte) (this.showBrandName ? 1 : 0));
    }

    public WishlistPageConfig(Parcel in) {
        this.pageLayout = in.readString();
        this.loaderStyle = in.readString();
        this.imageRatio = in.readString();
        this.imageResizing = in.readString();
        this.showBrandName = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WishlistPageConfig> CREATOR = new Parcelable.Creator<WishlistPageConfig>() {
        @Override
        public WishlistPageConfig createFromParcel(Parcel source) {
            return new WishlistPageConfig(source);
        }

        @Override
        public WishlistPageConfig[] newArray(int size) {
            return new WishlistPageConfig[size];
        }
    };
}
