package g3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.core.AppConfigHelper;

/**
 * A staffel price: from quantity on, each item costs the given price. description and
 * description_ex are the texts shown for it incl. and excl. VAT.
 */
public final class QuantityDiscount implements Parcelable, Serializable {

    private int quantity;
    @SerializedName("price")
    private double priceInclVat;
    @SerializedName("price_ex")
    private double priceExclVat;
    @SerializedName("originalprice")
    private double originalPriceInclVat;
    @SerializedName("originalprice_ex")
    private double originalPriceExclVat;
    @SerializedName("description")
    private String descriptionInclVat;
    @SerializedName("description_ex")
    private String descriptionExclVat;

    public QuantityDiscount() {}

    public int getQuantity() {
        return quantity;
    }

    public double getPriceInclVat() {
        return priceInclVat;
    }

    public double getPriceExclVat() {
        return priceExclVat;
    }

    public double getOriginalPriceInclVat() {
        return originalPriceInclVat;
    }

    public double getOriginalPriceExclVat() {
        return originalPriceExclVat;
    }

    /**
     * The price for the resolved VAT mode; 0 when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getPriceRespectVat() {
        if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
            return getPriceInclVat();
        } else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            return getPriceExclVat();
        }
        return 0;
    }

    /**
     * The price for the resolved VAT mode; 0 when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getOriginalPriceRespectVat() {
        if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
            return getOriginalPriceInclVat();
        } else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            return getOriginalPriceExclVat();
        }
        return 0;
    }

    /**
     * The text for the resolved VAT mode; null when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public String getDescriptionRespectVat() {
        if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
            return descriptionInclVat;
        } else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            return descriptionExclVat;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in QuantityDiscount(Parcel) must match this write order.
        dest.writeInt(this.quantity);
        dest.writeDouble(this.priceInclVat);
        dest.writeDouble(this.priceExclVat);
        dest.writeDouble(this.originalPriceInclVat);
        dest.writeDouble(this.originalPriceExclVat);
        dest.writeString(this.descriptionInclVat);
        dest.writeString(this.descriptionExclVat);
    }

    public QuantityDiscount(Parcel in) {
        this.quantity = in.readInt();
        this.priceInclVat = in.readDouble();
        this.priceExclVat = in.readDouble();
        this.originalPriceInclVat = in.readDouble();
        this.originalPriceExclVat = in.readDouble();
        this.descriptionInclVat = in.readString();
        this.descriptionExclVat = in.readString();
    }

    public static final Parcelable.Creator<QuantityDiscount> CREATOR = new Parcelable.Creator<QuantityDiscount>() {
        @Override
        public QuantityDiscount createFromParcel(Parcel source) {
            return new QuantityDiscount(source);
        }

        @Override
        public QuantityDiscount[] newArray(int size) {
            return new QuantityDiscount[size];
        }
    };
}
