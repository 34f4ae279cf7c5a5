/*
 * Holds the product page settings as Gson fills them: seven choices kept as raw text and twelve
 * on/off flags. The getters resolve the text on every call. Some use an enum's own from method,
 * which trims, ignores case and falls back to a StartupDefaults value; the others use
 * SettingsParser with such a fallback. The Parcel form copies the raw strings and flags in one
 * fixed order, so the values are parsed again on the rebuilt object.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "productpage" section: layout and options of the product page.
 */
public final class ProductPage implements Parcelable, Serializable {

    @SerializedName("pagelayout")
    private String pageLayout;
    @SerializedName("animationstyle")
    private String animationStyle;
    @SerializedName("loaderstyle")
    private String loaderStyle;
    /**
     * Has no SerializedName, so under Gson's default naming its JSON key is the field name itself.
     */
    private String recommendations;
    @SerializedName("stocklayout")
    private String stockLayout;
    @SerializedName("imageratio")
    private String imageRatio;
    @SerializedName("imageresizing")
    private String imageResizing;
    /**
     * Each flag is false when the JSON omits it, the Java default left by the no-argument
     * constructor.
     */
    @SerializedName("enablefastloading")
    private boolean enableFastLoading;
    @SerializedName("folddescription")
    private boolean foldDescription;
    @SerializedName("showbrandname")
    private boolean showBrandName;
    @SerializedName("showreviews")
    private boolean showReviews;
    @SerializedName("showsalelabel")
    private boolean showSaleLabel;
    @SerializedName("showsharelinkasurl")
    private boolean showShareLinkAsUrl;
    @SerializedName("showstock")
    private boolean showStock;
    @SerializedName("showtabbar")
    private boolean showTabBar;
    @SerializedName("showtextatprice")
    private boolean showTextAtPrice;
    @SerializedName("showvariantimagesindropdown")
    private boolean showVariantImagesInDropdown;
    @SerializedName("showvariantpricesindropdown")
    private boolean showVariantPricesInDropdown;
    @SerializedName("showexpresscheckout")
    private boolean showExpressCheckout;

    public ProductPage() {}

    public boolean isEnableFastLoading() {
        return enableFastLoading;
    }

    public boolean isFoldDescription() {
        return foldDescription;
    }

    public boolean isShowBrandName() {
        return showBrandName;
    }

    public boolean isShowReviews() {
        return showReviews;
    }

    public boolean isShowSaleLabel() {
        return showSaleLabel;
    }

    public boolean isShowShareLinkAsUrl() {
        return showShareLinkAsUrl;
    }

    public boolean isShowStock() {
        return showStock;
    }

    public boolean isShowTabBar() {
        return showTabBar;
    }

    public boolean isShowTextAtPrice() {
        return showTextAtPrice;
    }

    public boolean isShowVariantImagesInDropdown() {
        return showVariantImagesInDropdown;
    }

    public boolean isShowVariantPricesInDropdown() {
        return showVariantPricesInDropdown;
    }

    public boolean isShowExpressCheckout() {
        return showExpressCheckout;
    }

    /**
     * ProductPageStyle.from trims and ignores case, so " Product_Page_9 " gives PRODUCT_PAGE_9.
     * "product_page_2", which has no constant, gives the StartupDefaults fallback, as do null and
     * blank text.
     */
    public ProductPageStyle getPageLayout() {
        return ProductPageStyle.from(pageLayout, StartupDefaults.DEFAULT_PRODUCTPAGE_PAGE_LAYOUT);
    }

    /**
     * Animation and loader styles go through SettingsParser.parse with a StartupDefaults fallback
     * and the enum's style accessor, not through an enum from method.
     */
    public AnimationStyle getAnimationStyle() {
        return SettingsParser.parse(animationStyle, StartupDefaults.DEFAULT_PRODUCTPAGE_ANIMATION_STYLE, AnimationStyle::style);
    }

    public LoaderStyle getLoaderStyle() {
        return SettingsParser.parse(loaderStyle, StartupDefaults.DEFAULT_PRODUCTPAGE_LOADER_STYLE, LoaderStyle::style);
    }

    /**
     * RecommendationMode.from returns the fallback for null, blank or unknown text; " SAME_BRAND "
     * gives SAME_BRAND.
     */
    public RecommendationMode getRecommendations() {
        return RecommendationMode.from(recommendations, StartupDefaults.DEFAULT_PRODUCTPAGE_RECOMMENDATIONS);
    }

    /**
     * Same rule here: "product_stock_6" matches no constant and gives the StartupDefaults
     * fallback.
     */
    public ProductStock getStockLayout() {
        return ProductStock.from(stockLayout, StartupDefaults.DEFAULT_PRODUCTPAGE_STOCK_LAYOUT);
    }

    /**
     * The fallback is a product page constant of its own, apart from the list page's ratio
     * constant.
     */
    public float[] getImageRatio() {
        return SettingsParser.getImageRatio(imageRatio, StartupDefaults.DEFAULT_PRODUCTPAGE_IMAGERATIO);
    }

    public String getImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(imageRatio, StartupDefaults.DEFAULT_PRODUCTPAGE_IMAGERATIO);
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_PRODUCTPAGE_IMAGERESIZING);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductPage(Parcel) must match this write order.
        dest.writeString(this.pageLayout);
        dest.writeString(this.animationStyle);
        dest.writeString(this.loaderStyle);
        dest.writeString(this.recommendations);
        dest.writeString(this.stockLayout);
        dest.writeString(this.imageRatio);
        dest.writeString(this.imageResizing);
        // The flags go one byte each, 1 for true and 0 for false, after the seven strings.
        dest.writeByte((byte) (this.enableFastLoading ? 1 : 0));
        dest.writeByte((byte) (this.foldDescription ? 1 : 0));
        dest.writeByte((byte) (this.showBrandName ? 1 : 0));
        dest.writeByte((byte) (this.showReviews ? 1 : 0));
        dest.writeByte((byte) (this.showSaleLabel ? 1 : 0));
        dest.writeByte((byte) (this.showShareLinkAsUrl ? 1 : 0));
        dest.writeByte((byte) (this.showStock ? 1 : 0));
        dest.writeByte((byte) (this.showTabBar ? 1 : 0));
        dest.writeByte((byte) (this.showTextAtPrice ? 1 : 0));
        dest.writeByte((byte) (this.showVariantImagesInDropdown ? 1 : 0));
        dest.writeByte((byte) (this.showVariantPricesInDropdown ? 1 : 0));
        dest.writeByte((byte) (this.showExpressCheckout ? 1 : 0));
    }

    /**
     * Reads exactly nineteen values, seven strings and then twelve bytes; a new field must go in
     * at the same position on both sides, or every later value shifts.
     */
    public ProductPage(Parcel in) {
        this.pageLayout = in.readString();
        this.animationStyle = in.readString();
        this.loaderStyle = in.readString();
        this.recommendations = in.readString();
        this.stockLayout = in.readString();
        this.imageRatio = in.readString();
        this.imageResizing = in.readString();
        this.enableFastLoading = in.readByte() != 0;
        this.foldDescription = in.readByte() != 0;
        this.showBrandName = in.readByte() != 0;
        this.showReviews = in.readByte() != 0;
        this.showSaleLabel = in.readByte() != 0;
        this.showShareLinkAsUrl = in.readByte() != 0;
        this.showStock = in.readByte() != 0;
        this.showTabBar = in.readByte() != 0;
        this.showTextAtPrice = in.readByte() != 0;
        this.showVariantImagesInDropdown = in.readByte() != 0;
        this.showVariantPricesInDropdown = in.readByte() != 0;
        this.showExpressCheckout = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a ProductPage from a Parcel,
     * and it hands the Parcel to the constructor above.
     */
    public static final Parcelable.Creator<ProductPage> CREATOR = new Parcelable.Creator<ProductPage>() {
        @Override
        public ProductPage createFromParcel(Parcel source) {
            return new ProductPage(source);
        }

        @Override
        public ProductPage[] newArray(int size) {
            return new ProductPage[size];
        }
    };
}
