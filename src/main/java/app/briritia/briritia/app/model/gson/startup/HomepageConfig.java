/*
 * Holds homepage layout settings as raw strings plus two boolean flags, filled by Gson from the
 * JSON keys given in the SerializedName annotations and carried between Android components as a
 * Parcelable. The per-field getters resolve the raw text on every call without caching it.
 * Enum-backed getters trim the text and compare it case-insensitively to each constant's text,
 * while image ratio, resizing and search settings are handed to SettingsParser. Each getter
 * supplies its own StartupDefaults value to fall back on. The Parcel constructor and writeToParcel
 * must keep one shared field order.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HomepageConfig implements Parcelable, Serializable {

    /**
     * Default constructor
     */
    public HomepageConfig() {
        // Both flags start false, so settings without these keys neither check featured products
        // nor blur out-of-stock images.
        checkFeaturedProducts = false;
        blurImagesWhenNotInStock = false;
    }

    /**
     * Parcel part
     */
    public HomepageConfig(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them: search, then the home,
        // ratio and resizing triple for blocks 1 to 5, margins, the recently viewed triple, the
        // check flag, the three featured styles, featured ratio and resizing, and the blur flag.
        // If one side is reordered or gains a field without the other, values shift into
        // neighbouring fields.
        this.search = in.readString();
        this.home1 = in.readString();
        this.imageRatioHome1 = in.readString();
        this.imageResizingHome1 = in.readString();
        this.home2 = in.readString();
        this.imageRatioHome2 = in.readString();
        this.imageResizingHome2 = in.readString();
        this.home3 = in.readString();
        this.imageRatioHome3 = in.readString();
        this.imageResizingHome3 = in.readString();
        this.home4 = in.readString();
        this.imageRatioHome4 = in.readString();
        this.imageResizingHome4 = in.readString();
        this.home5 = in.readString();
        this.imageRatioHome5 = in.readString();
        this.imageResizingHome5 = in.readString();
        this.margins = in.readString();
        this.recentlyViewedStyle = in.readString();
        this.recentlyViewedImageRatio = in.readString();
        this.recentlyViewedImageResizing = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        this.checkFeaturedProducts = in.readByte() != 0;
        this.featuredProductStyleBelowHome1 = in.readString();
        this.featuredProductStyleBelowHome2 = in.readString();
        this.featuredProductStyleBelowHome3 = in.readString();
        this.featuredProductImageRatio = in.readString();
        this.featuredProductImageResizing = in.readString();
        this.blurImagesWhenNotInStock = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and bytes are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.search);
        dest.writeString(this.home1);
        dest.writeString(this.imageRatioHome1);
        dest.writeString(this.imageResizingHome1);
        dest.writeString(this.home2);
        dest.writeString(this.imageRatioHome2);
        dest.writeString(this.imageResizingHome2);
        dest.writeString(this.home3);
        dest.writeString(this.imageRatioHome3);
        dest.writeString(this.imageResizingHome3);
        dest.writeString(this.home4);
        dest.writeString(this.imageRatioHome4);
        dest.writeString(this.imageResizingHome4);
        dest.writeString(this.home5);
        dest.writeString(this.imageRatioHome5);
        dest.writeString(this.imageResizingHome5);
        dest.writeString(this.margins);
        dest.writeString(this.recentlyViewedStyle);
        dest.writeString(this.recentlyViewedImageRatio);
        dest.writeString(this.recentlyViewedImageResizing);
        // Writes 1 for true and 0 for false, matching the readByte() != 0 check in the Parcel
        // constructor.
        dest.writeByte((byte) (this.checkFeaturedProducts ? 1 : 0));
        dest.writeString(this.featuredProductStyleBelowHome1);
        dest.writeString(this.featuredProductStyleBelowHome2);
        dest.writeString(this.featuredProductStyleBelowHome3);
        dest.writeString(this.featuredProductImageRatio);
        dest.writeString(this.featuredProductImageResizing);
        dest.writeByte((byte) (this.blurImagesWhenNotInStock ? 1 : 0));
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances; here
     * HomepageConfigCreator does that.
     */
    public static final Creator<HomepageConfig> CREATOR = new HomepageConfigCreator();

    /**
     * Getters
     */
    public HomeRowType getContentBlockStyle(final String blockType, final HomeRowType defaultStyle) {
        // Null or blank input returns defaultStyle. Otherwise the trimmed text is compared,
        // ignoring case, against style() of each HomeRowType in declaration order, and the first
        // match wins. Text that matches no constant also returns defaultStyle. For example, a
        // home2 of null or of only spaces makes getHome2 return DEFAULT_HOMEPAGE_HOME2.
        if (blockType == null || blockType.trim().isEmpty())
            return defaultStyle;

        for (HomeRowType value : HomeRowType.values()) {
            if (blockType.trim().equalsIgnoreCase(value.style())) {
                return value;
            }
        }

        return defaultStyle;
    }

    /**
     * Uses the same trimmed, case-insensitive match against FeaturedProductType.style(). Blank,
     * null and unrecognised text all return the block 1 default. The raw value comes from the
     * unsuffixed key featuredproduct_style.
     */
    public FeaturedProductType getFeaturedProductStyleBelowHome1() {
        if (featuredProductStyleBelowHome1 != null && !featuredProductStyleBelowHome1.trim().isEmpty()) {
            for (FeaturedProductType productStyle : FeaturedProductType.values()) {
                if (featuredProductStyleBelowHome1.trim().equalsIgnoreCase(productStyle.style())) {
                    return productStyle;
                }
            }
            return StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME1;
        }

        return StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME1;
    }

    /**
     * The float[] form and its formatted string are both derived from the same raw text and the
     * same default, and both parse through SettingsParser.
     */
    public float[] getFeaturedProductImageRatio() {
        return SettingsParser.getImageRatio(featuredProductImageRatio, StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO);
    }

    public String getFeaturedProductImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(featuredProductImageRatio, StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO);
    }

    /**
     * Parsing and fallback of the featured product resizing mode are delegated to SettingsParser.
     */
    public ImageResizing getFeaturedProductImageResizing() {
        return SettingsParser.getImageResizing(featuredProductImageResizing, StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING);
    }

    /**
     * Same matching as the block 1 style, but it reads key featuredproduct_style2 and falls back
     * to the block 2 default.
     */
    public FeaturedProductType getFeaturedProductStyleBelowHome2() {
        if (featuredProductStyleBelowHome2 != null && !featuredProductStyleBelowHome2.trim().isEmpty()) {
            for (FeaturedProductType productStyle : FeaturedProductType.values()) {
                if (featuredProductStyleBelowHome2.trim().equalsIgnoreCase(productStyle.style())) {
                    return productStyle;
                }
            }
            return StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME2;
        }

        return StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME2;
    }

    /**
     * Same again for key featuredproduct_style3, falling back to the block 3 default.
     */
    public FeaturedProductType getFeaturedProductStyleBelowHome3() {
        if (featuredProductStyleBelowHome3 != null && !featuredProductStyleBelowHome3.trim().isEmpty()) {
            for (FeaturedProductType productStyle : FeaturedProductType.values()) {
                if (featuredProductStyleBelowHome3.trim().equalsIgnoreCase(productStyle.style())) {
                    return productStyle;
                }
            }
            return StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME3;
        }

        return StartupDefaults.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME3;
    }

    /**
     * getHome1 to getHome5 each pass their own raw field and their own default slot to
     * getContentBlockStyle.
     */
    public HomeRowType getHome1() {
        return getContentBlockStyle(home1, StartupDefaults.DEFAULT_HOMEPAGE_HOME1);
    }

    public HomeRowType getHome2() {
        return getContentBlockStyle(home2, StartupDefaults.DEFAULT_HOMEPAGE_HOME2);
    }

    public HomeRowType getHome3() {
        return getContentBlockStyle(home3, StartupDefaults.DEFAULT_HOMEPAGE_HOME3);
    }

    public HomeRowType getHome4() {
        return getContentBlockStyle(home4, StartupDefaults.DEFAULT_HOMEPAGE_HOME4);
    }

    public HomeRowType getHome5() {
        return getContentBlockStyle(home5, StartupDefaults.DEFAULT_HOMEPAGE_HOME5);
    }

    /**
     * The per-block ratio getters pair each block's raw ratio text with that block's own
     * StartupDefaults ratio.
     */
    public float[] getImageRatioHome1() {
        return SettingsParser.getImageRatio(imageRatioHome1, StartupDefaults.DEFAULT_HOMEPAGE_HOME1_IMAGERATIO);
    }

    public String getImageRatioHome1Formatted() {
        return SettingsParser.getImageRatioFormatted(imageRatioHome1, StartupDefaults.DEFAULT_HOMEPAGE_HOME1_IMAGERATIO);
    }

    public float[] getImageRatioHome2() {
        return SettingsParser.getImageRatio(imageRatioHome2, StartupDefaults.DEFAULT_HOMEPAGE_HOME2_IMAGERATIO);
    }

    public String getImageRatioHome2Formatted() {
        return SettingsParser.getImageRatioFormatted(imageRatioHome2, StartupDefaults.DEFAULT_HOMEPAGE_HOME2_IMAGERATIO);
    }

    public float[] getImageRatioHome3() {
        return SettingsParser.getImageRatio(imageRatioHome3, StartupDefaults.DEFAULT_HOMEPAGE_HOME3_IMAGERATIO);
    }

    public String getImageRatioHome3Formatted() {
        return SettingsParser.getImageRatioFormatted(imageRatioHome3, StartupDefaults.DEFAULT_HOMEPAGE_HOME3_IMAGERATIO);
    }

    public float[] getImageRatioHome4() {
        return SettingsParser.getImageRatio(imageRatioHome4, StartupDefaults.DEFAULT_HOMEPAGE_HOME4_IMAGERATIO);
    }

    public String getImageRatioHome4Formatted() {
        return SettingsParser.getImageRatioFormatted(imageRatioHome4, StartupDefaults.DEFAULT_HOMEPAGE_HOME4_IMAGERATIO);
    }

    public float[] getImageRatioHome5() {
        return SettingsParser.getImageRatio(imageRatioHome5, StartupDefaults.DEFAULT_HOMEPAGE_HOME5_IMAGERATIO);
    }

    public String getImageRatioHome5Formatted() {
        return SettingsParser.getImageRatioFormatted(imageRatioHome5, StartupDefaults.DEFAULT_HOMEPAGE_HOME5_IMAGERATIO);
    }

    /**
     * The per-block resizing getters pair each block's raw text with that block's own
     * StartupDefaults resizing mode.
     */
    public ImageResizing getImageResizingHome1() {
        return SettingsParser.getImageResizing(imageResizingHome1, StartupDefaults.DEFAULT_HOMEPAGE_HOME1_IMAGERESIZING);
    }

    public ImageResizing getImageResizingHome2() {
        return SettingsParser.getImageResizing(imageResizingHome2, StartupDefaults.DEFAULT_HOMEPAGE_HOME2_IMAGERESIZING);
    }

    public ImageResizing getImageResizingHome3() {
        return SettingsParser.getImageResizing(imageResizingHome3, StartupDefaults.DEFAULT_HOMEPAGE_HOME3_IMAGERESIZING);
    }

    public ImageResizing getImageResizingHome4() {
        return SettingsParser.getImageResizing(imageResizingHome4, StartupDefaults.DEFAULT_HOMEPAGE_HOME4_IMAGERESIZING);
    }

    public ImageResizing getImageResizingHome5() {
        return SettingsParser.getImageResizing(imageResizingHome5, StartupDefaults.DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING);
    }

    /**
     * Matches the trimmed text case-insensitively against MarginType.type(). Null, blank and
     * unknown text return DEFAULT_HOMEPAGE_MARGIN_TYPE.
     */
    public MarginType getMargins() {
        if (margins != null && !margins.trim().isEmpty()) {
            for (MarginType marginType : MarginType.values()) {
                if (margins.trim().equalsIgnoreCase(marginType.type())) {
                    return marginType;
                }
            }
            return StartupDefaults.DEFAULT_HOMEPAGE_MARGIN_TYPE;
        }

        return StartupDefaults.DEFAULT_HOMEPAGE_MARGIN_TYPE;
    }

    public float[] getRecentlyViewedImageRatio() {
        return SettingsParser.getImageRatio(recentlyViewedImageRatio, StartupDefaults.DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO);
    }

    public String getRecentlyViewedImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(recentlyViewedImageRatio, StartupDefaults.DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO);
    }

    public ImageResizing getRecentlyViewedImageResizing() {
        return SettingsParser.getImageResizing(recentlyViewedImageResizing, StartupDefaults.DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERESIZING);
    }

    /**
     * Matches the trimmed text case-insensitively against RecentlyViewedType.style(). Null, blank
     * and unknown text return the recently viewed default.
     */
    public RecentlyViewedType getRecentlyViewedStyle() {
        if (recentlyViewedStyle != null && !recentlyViewedStyle.trim().isEmpty()) {
            for (RecentlyViewedType style : RecentlyViewedType.values()) {
                if (recentlyViewedStyle.trim().equalsIgnoreCase(style.style())) {
                    return style;
                }
            }
            return StartupDefaults.DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE;
        }

        return StartupDefaults.DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE;
    }

    /**
     * The search section is resolved by SettingsParser from the raw search text, with
     * DEFAULT_HOMEPAGE_SEARCH_TYPE as the fallback.
     */
    public SearchSection getSearchType() {
        return SettingsParser.getSearchType(search, StartupDefaults.DEFAULT_HOMEPAGE_SEARCH_TYPE);
    }

    /**
     * home1 to home5, search and margins have no SerializedName, so Gson reads them from JSON keys
     * equal to the field names, such as "home1".
     */
    private String home1;

    @SerializedName("imageratiohome1")
    private String imageRatioHome1;

    @SerializedName("imageresizinghome1")
    private String imageResizingHome1;

    private String home2;

    @SerializedName("imageratiohome2")
    private String imageRatioHome2;

    @SerializedName("imageresizinghome2")
    private String imageResizingHome2;

    private String home3;

    @SerializedName("imageratiohome3")
    private String imageRatioHome3;

    @SerializedName("imageresizinghome3")
    private String imageResizingHome3;

    private String home4;

    @SerializedName("imageratiohome4")
    private String imageRatioHome4;

    @SerializedName("imageresizinghome4")
    private String imageResizingHome4;

    private String home5;

    @SerializedName("imageratiohome5")
    private String imageRatioHome5;

    @SerializedName("imageresizinghome5")
    private String imageResizingHome5;

    private String margins;

    @SerializedName("recentlyviewed_style")
    private String recentlyViewedStyle;

    @SerializedName("recentlyviewed_imageratio")
    private String recentlyViewedImageRatio;

    @SerializedName("recentlyviewed_imageresizing")
    private String recentlyViewedImageResizing;

    private String search;

    /**
     * Primitive flag, so it is false whenever the key is missing.
     */
    @SerializedName("checkfeaturedproducts")
    private boolean checkFeaturedProducts;

    /**
     * The unsuffixed key featuredproduct_style feeds block 1, while the style2 and style3 keys
     * feed blocks 2 and 3.
     */
    @SerializedName("featuredproduct_style")
    private String featuredProductStyleBelowHome1;

    @SerializedName("featuredproduct_style2")
    private String featuredProductStyleBelowHome2;

    @SerializedName("featuredproduct_style3")
    private String featuredProductStyleBelowHome3;

    @SerializedName("featuredproduct_imageratio")
    private String featuredProductImageRatio;

    @SerializedName("featuredproduct_imageresizing")
    private String featuredProductImageResizing;

    @SerializedName("blurimageswhennotinstock")
    private boolean blurImagesWhenNotInStock;

    public boolean isBlurImagesWhenNotInStock() {
        return blurImagesWhenNotInStock;
    }

    public boolean isCheckFeaturedProducts() {
        return checkFeaturedProducts;
    }
}
