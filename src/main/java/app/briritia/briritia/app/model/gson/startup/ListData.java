/*
 * Holds the product list page settings as Gson fills them: style choices stay raw text, flags are
 * booleans and the views are a list of strings. The getters turn the text into typed values only
 * when called. They pass each string with its StartupDefaults fallback to SettingsParser or, for
 * the search type, to SearchSection.from, while getAvailableViews matches the view strings against
 * LayoutStyle itself. A Parcel write and read, which must keep the same field order, copies the
 * raw strings and flags unchanged, so parsing happens again on the rebuilt object.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "overviewpage" section: the product list page. availableviews lists the overview styles the
 * user can switch between; the first is the start view.
 */
public final class ListData implements Parcelable, Serializable {

    /**
     * Raw text kept as a string; the getters resolve it on every call and cache nothing.
     */
    @SerializedName("specialview")
    private String specialView;
    @SerializedName("viewselection")
    private String viewSelection;
    @SerializedName("filterstyle")
    private String filterStyle;
    @SerializedName("sortfilter")
    private String sortFilter;
    @SerializedName("searchtype")
    private String searchType;
    @SerializedName("loaderstyle")
    private String loaderStyle;
    @SerializedName("imageratio")
    private String imageRatio;
    @SerializedName("imageresizing")
    private String imageResizing;
    /**
     * Each flag is false when the JSON omits it, the Java default left by the no-argument
     * constructor.
     */
    @SerializedName("addtowishlist")
    private boolean addToWishlist;
    @SerializedName("blurimageswhennotinstock")
    private boolean blurImagesWhenNotInStock;
    @SerializedName("showbrandname")
    private boolean showBrandName;
    @SerializedName("showcontent")
    private boolean showContent;
    @SerializedName("shownumberofitems")
    private boolean showNumberOfItems;
    @SerializedName("showreviews")
    private boolean showReviews;
    @SerializedName("showsalelabel")
    private boolean showSaleLabel;
    @SerializedName("showstock")
    private boolean showStock;
    /**
     * Null when the JSON has no list; getAvailableViews then falls back to the default view.
     */
    @SerializedName("availableviews")
    private ArrayList<String> availableViews;

    public ListData() {}

    public boolean isAddToWishlist() {
        return addToWishlist;
    }

    public boolean isBlurImagesWhenNotInStock() {
        return blurImagesWhenNotInStock;
    }

    public boolean isShowBrandName() {
        return showBrandName;
    }

    public boolean isShowContent() {
        return showContent;
    }

    public boolean isShowNumberOfItems() {
        return showNumberOfItems;
    }

    public boolean isShowReviews() {
        return showReviews;
    }

    public boolean isShowSaleLabel() {
        return showSaleLabel;
    }

    public boolean isShowStock() {
        return showStock;
    }

    /**
     * These getters give SettingsParser.parse the raw text, a StartupDefaults fallback and the
     * enum accessor that yields each constant's text; the sort filter uses viewType instead of
     * style.
     */
    public LayoutStyle getSpecialView() {
        return SettingsParser.parse(specialView, StartupDefaults.DEFAULT_OVERVIEWPAGE_SPECIAL_VIEW, LayoutStyle::style);
    }

    public ViewStyleType getViewSelection() {
        return SettingsParser.parse(viewSelection, StartupDefaults.DEFAULT_OVERVIEWPAGE_VIEW_SELECTION, ViewStyleType::style);
    }

    public FilterType getFilterStyle() {
        return SettingsParser.parse(filterStyle, StartupDefaults.DEFAULT_OVERVIEWPAGE_FILTER_STYLE, FilterType::style);
    }

    public SortFilterType getSortFilter() {
        return SettingsParser.parse(sortFilter, StartupDefaults.DEFAULT_OVERVIEWPAGE_SORT_FILTER, SortFilterType::viewType);
    }

    /**
     * Search type goes through SearchSection.from instead of SettingsParser, with its own
     * StartupDefaults fallback.
     */
    public SearchSection getSearchType() {
        return SearchSection.from(searchType, StartupDefaults.DEFAULT_OVERVIEWPAGE_SEARCH_TYPE);
    }

    public LoaderStyle getLoaderStyle() {
        return SettingsParser.parse(loaderStyle, StartupDefaults.DEFAULT_OVERVIEWPAGE_LOADER_STYLE, LoaderStyle::style);
    }

    /**
     * The ratio and its formatted text come from the same raw string and the same default, so both
     * describe one setting.
     */
    public float[] getImageRatio() {
        return SettingsParser.getImageRatio(imageRatio, StartupDefaults.DEFAULT_OVERVIEWPAGE_IMAGERATIO);
    }

    public String getImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(imageRatio, StartupDefaults.DEFAULT_OVERVIEWPAGE_IMAGERATIO);
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_OVERVIEWPAGE_IMAGERESIZING);
    }

    /**
     * The listed styles that are known, in their order; the default style when none is.
     */
    public LayoutStyle[] getAvailableViews() {
        // Keeps list order: each entry that equals a style's text after trimming and ignoring case
        // adds that style. Example: with a style whose text is "a", the entries [" A ", "zz",
        // null, "a"] give that style twice, and "zz" and null add nothing.
        ArrayList<LayoutStyle> views = new ArrayList<>();
        if (availableViews != null) {
            for (String view : availableViews) {
                // The loop stops at the first matching constant, so one entry adds at most one
                // style.
                for (LayoutStyle style : LayoutStyle.values()) {
                    if (view != null && view.trim().equalsIgnoreCase(style.style())) {
                        views.add(style);
                        break;
                    }
                }
            }
        }
        // The returned array is never empty: a null list, an empty list or one with no known entry
        // each give exactly the default view.
        if (views.isEmpty()) {
            views.add(StartupDefaults.DEFAULT_OVERVIEWPAGE_VIEW);
        }
        return views.toArray(new LayoutStyle[0]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ListData(Parcel) must match this write order.
        dest.writeString(this.specialView);
        dest.writeString(this.viewSelection);
        dest.writeString(this.filterStyle);
        dest.writeString(this.sortFilter);
        dest.writeString(this.searchType);
        dest.writeString(this.loaderStyle);
        dest.writeString(this.imageRatio);
        dest.writeString(this.imageResizing);
        // Each flag is stored as one byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte((byte) (this.addToWishlist ? 1 : 0));
        dest.writeByte((byte) (this.blurImagesWhenNotInStock ? 1 : 0));
        dest.writeByte((byte) (this.showBrandName ? 1 : 0));
        dest.writeByte((byte) (this.showContent ? 1 : 0));
        dest.writeByte((byte) (this.showNumberOfItems ? 1 : 0));
        dest.writeByte((byte) (this.showReviews ? 1 : 0));
        dest.writeByte((byte) (this.showSaleLabel ? 1 : 0));
        dest.writeByte((byte) (this.showStock ? 1 : 0));
        // writeStringList and createStringArrayList keep a null list null, so getAvailableViews
        // behaves the same after a Parcel round trip.
        dest.writeStringList(this.availableViews);
    }

    public ListData(Parcel in) {
        this.specialView = in.readString();
        this.viewSelection = in.readString();
        this.filterStyle = in.readString();
        this.sortFilter = in.readString();
        this.searchType = in.readString();
        this.loaderStyle = in.readString();
        this.imageRatio = in.readString();
        this.imageResizing = in.readString();
        this.addToWishlist = in.readByte() != 0;
        this.blurImagesWhenNotInStock = in.readByte() != 0;
        this.showBrandName = in.readByte() != 0;
        this.showContent = in.readByte() != 0;
        this.showNumberOfItems = in.readByte() != 0;
        this.showReviews = in.readByte() != 0;
        this.showSaleLabel = in.readByte() != 0;
        this.showStock = in.readByte() != 0;
        this.availableViews = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ListData> CREATOR = new Parcelable.Creator<ListData>() {
        @Override
        public ListData createFromParcel(Parcel source) {
            return new ListData(source);
        }

        @Override
        public ListData[] newArray(int size) {
            return new ListData[size];
        }
    };
}
