/*
 * Holds one gift product as Gson reads it from JSON, with the image and price fields mapped from
 * the shop's short keys. It is carried between screens as a Parcelable or a Serializable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order; CREATOR calls that constructor. Adding, removing or moving a field therefore
 * means changing both methods the same way. The options and variants lists are rebuilt element by
 * element through the CREATOR of ProductOption and ProductVariant.
 */
package gifts;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import catalog.ProductOption;
import catalog.ProductVariant;

/**
 * A product that can be chosen as a gift, with its options and variants.
 */
public final class GiftProduct implements Parcelable, Serializable {

    private long id;
    private String name;
    private String brand;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    /**
     * Prices come in pairs: price includes VAT and price_ex excludes it. This class returns both
     * and picks neither by VAT mode, so the caller chooses which one to show.
     */
    @SerializedName("price")
    private double priceInclVat;
    @SerializedName("price_ex")
    private double priceExclVat;
    @SerializedName("originalprice")
    private double originalPriceInclVat;
    @SerializedName("originalprice_ex")
    private double originalPriceExclVat;
    @SerializedName("taxrate")
    private double taxRate;
    private ArrayList<ProductOption> options;
    private ArrayList<ProductVariant> variants;

    /**
     * Gson fills the fields after this constructor runs. Keys missing from the JSON leave the
     * prices and the tax rate at 0, and the texts and lists at null.
     */
    public GiftProduct() {}

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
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

    public double getTaxRate() {
        return taxRate;
    }

    public ArrayList<ProductOption> getOptions() {
        return options;
    }

    public ArrayList<ProductVariant> getVariants() {
        return variants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in GiftProduct(Parcel) must match this write order.
        dest.writeLong(this.id);
        // Any of the four strings may be null; writeString and readString keep a null as null.
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeDouble(this.priceInclVat);
        dest.writeDouble(this.priceExclVat);
        dest.writeDouble(this.originalPriceInclVat);
        dest.writeDouble(this.originalPriceExclVat);
        dest.writeDouble(this.taxRate);
        // writeTypedList also accepts a null list and marks it so that createTypedArrayList
        // returns null. A missing options or variants list therefore comes back as null, not as an
        // empty list, and callers of getOptions and getVariants must still check for null.
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.variants);
    }

    public GiftProduct(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.brand = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.priceInclVat = in.readDouble();
        this.priceExclVat = in.readDouble();
        this.originalPriceInclVat = in.readDouble();
        this.originalPriceExclVat = in.readDouble();
        this.taxRate = in.readDouble();
        this.options = in.createTypedArrayList(ProductOption.CREATOR);
        this.variants = in.createTypedArrayList(ProductVariant.CREATOR);
    }

    public static final Parcelable.Creator<GiftProduct> CREATOR = new Parcelable.Creator<GiftProduct>() {
        @Override
        public GiftProduct createFromParcel(Parcel source) {
            return new GiftProduct(source);
        }

        @Override
        public GiftProduct[] newArray(int size) {
            return new GiftProduct[size];
        }
    };
}
