/*
 * Stores the cart page settings exactly as Gson reads them. Text settings are converted on each
 * getter call, either by the enums' own from methods or by SettingsParser, always with a
 * StartupDefaults value as the fallback. Numeric and boolean settings are returned as read. The
 * Parcel writer and constructor mirror each other, so the whole section can be passed between
 * components.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "cartpage" section: layout of the cart, the minimum order value and the amount from which
 * shipping is free (0 for none).
 */
public final class CartPageConfig implements Parcelable, Serializable {

    @SerializedName("pagelayout")
    private String pageLayout;
    @SerializedName("stocklayout")
    private String stockLayout;
    @SerializedName("loaderstyle")
    private String loaderStyle;
    @SerializedName("imageratio")
    private String imageRatio;
    @SerializedName("imageresizing")
    private String imageResizing;
    /**
     * Primitive fields stay 0.0 or false when their key is absent, because Gson only overwrites
     * keys that are present.
     */
    @SerializedName("minimumordervalue")
    private double minimumOrderValue;
    @SerializedName("freeshippingfrom")
    private double freeShippingFrom;
    @SerializedName("emptyafterpaid")
    private boolean emptyAfterPaid;
    @SerializedName("showbrandname")
    private boolean showBrandName;
    @SerializedName("showexpresscheckout")
    private boolean showExpressCheckout;

    public CartPageConfig() {}

    public double getMinimumOrderValue() {
        return minimumOrderValue;
    }

    public double getFreeShippingFrom() {
        return freeShippingFrom;
    }

    public boolean isEmptyAfterPaid() {
        return emptyAfterPaid;
    }

    public boolean isShowBrandName() {
        return showBrandName;
    }

    public boolean isShowExpressCheckout() {
        return showExpressCheckout;
    }

    /**
     * For example, "CartPage_4" matches CARTPAGE_4 ignoring case, while "cartpage_8" has no
     * constant and gives DEFAULT_CARTPAGE_PAGE_LAYOUT.
     */
    public CartPageType getPageLayout() {
        return CartPageType.from(pageLayout, StartupDefaults.DEFAULT_CARTPAGE_PAGE_LAYOUT);
    }

    public CartStock getStockLayout() {
        return CartStock.from(stockLayout, StartupDefaults.DEFAULT_CARTPAGE_STOCK_LAYOUT);
    }

    /**
     * Unlike the enum-based getters, this conversion is delegated to SettingsParser, which
     * receives the method reference LoaderStyle::style alongside the fallback.
     */
    public LoaderStyle getLoaderStyle() {
        return SettingsParser.parse(loaderStyle, StartupDefaults.DEFAULT_CARTPAGE_LOADER_STYLE, LoaderStyle::style);
    }

    /**
     * getImageRatio and getImageRatioFormatted pass the same raw text and the same default. One
     * returns the ratio as numbers, the other as text.
     */
    public float[] getImageRatio() {
        return SettingsParser.getImageRatio(imageRatio, StartupDefaults.DEFAULT_CARTPAGE_IMAGERATIO);
    }

    public String getImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(imageRatio, StartupDefaults.DEFAULT_CARTPAGE_IMAGERATIO);
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_CARTPAGE_IMAGERESIZING);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CartPageConfig(Parcel) must match this write order.
        dest.writeString(this.pageLayout);
        dest.writeString(this.stockLayout);
        dest.writeString(this.loaderStyle);
        dest.writeString(this.imageRatio);
        dest.writeString(this.imageResizing);
        // The doubles and the boolean bytes come after all five strings. The constructor reads
        // them in exactly this order; any mismatch would shift every later value.
        dest.writeDouble(this.minimumOrderValue);
        dest.writeDouble(this.freeShippingFrom);
        dest.writeByte((byte) (this.emptyAfterPaid ? 1 : 0));
        dest.writeByte((byte) (this.showBrandName ? 1 : 0));
        dest.writeByte((byte) (this.showExpressCheckout ? 1 : 0));
    }

    public CartPageConfig(Parcel in) {
        this.pageLayout = in.readString();
        this.stockLayout = in.readString();
        this.loaderStyle = in.readString();
        this.imageRatio = in.readString();
        this.imageResizing = in.readString();
        this.minimumOrderValue = in.readDouble();
        this.freeShippingFrom = in.readDouble();
        this.emptyAfterPaid = in.readByte() != 0;
        this.showBrandName = in.readByte() != 0;
        this.showExpressCheckout = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CartPageConfig> CREATOR = new Parcelable.Creator<CartPageConfig>() {
        @Override
        public CartPageConfig createFromParcel(Parcel source) {
            return new CartPageConfig(source);
        }

        @Override
        public CartPageConfig[] newArray(int size) {
            return new CartPageConfig[size];
        }
    };
}
