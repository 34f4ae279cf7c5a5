/*
 * Holds one orderable variant as Gson reads it, with helpers that choose prices and the staffel
 * tier for a quantity. The two price helpers ask AppConfigHelper.resolveVatMode on each call and
 * return the including or excluding VAT field to match. getQuantityDiscountByQty scans
 * quantityDiscounts for the highest starting quantity that a given amount reaches. writeToParcel
 * and the Parcel constructor move all sixteen fields in the same order.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.startup.TaxMode;
import g3.QuantityDiscount;
import app.core.AppConfigHelper;

/**
 * One orderable variant of a product: its option value ids, stock, prices, order limits and staffel
 * prices. The id is a string, as sent by the shop.
 */
public final class ProductVariant implements Parcelable, Serializable {

    private String id;
    private String name;
    private String ean;
    @SerializedName("optionids")
    private ArrayList<String> optionIds = new ArrayList<>();
    @SerializedName("instock")
    private int inStock;
    private boolean backorder;
    @SerializedName("isdefault")
    private boolean isDefault;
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
    /**
     * Defaults to 1, and maxOrderAmount to Integer.MAX_VALUE, so JSON without these keys leaves an
     * order range of 1 up to the largest int; Gson keeps these initial values because the class
     * has a no-arg constructor.
     */
    @SerializedName("minorderamount")
    private int minOrderAmount = 1;
    @SerializedName("maxorderamount")
    private int maxOrderAmount = Integer.MAX_VALUE;
    private VariantImage image;
    @SerializedName("quantitydiscounts")
    private ArrayList<QuantityDiscount> quantityDiscounts;

    public ProductVariant() {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEan() {
        return ean;
    }

    public ArrayList<String> getOptionIds() {
        return optionIds;
    }

    public int getInStock() {
        return inStock;
    }

    public boolean isBackorder() {
        return backorder;
    }

    public boolean isDefault() {
        return isDefault;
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

    public int getMinOrderAmount() {
        return minOrderAmount;
    }

    public int getMaxOrderAmount() {
        return maxOrderAmount;
    }

    public VariantImage getImage() {
        return image;
    }

    public ArrayList<QuantityDiscount> getQuantityDiscounts() {
        return quantityDiscounts;
    }

    /**
     * The price for the resolved VAT mode; 0 when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getPriceRespectVat() {
        // With INCL_VAT the result is priceInclVat and with EXCL_VAT it is priceExclVat; any other
        // mode falls through to 0.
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
        // Follows the same mode rule as getPriceRespectVat, so the current price and the original
        // price always come from the same VAT side.
        if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
            return getOriginalPriceInclVat();
        } else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            return getOriginalPriceExclVat();
        }
        return 0;
    }

    /**
     * The staffel price with the highest starting quantity that quantity reaches, or null.
     */
    public QuantityDiscount getQuantityDiscountByQty(int quantity) {
        // Tiers starting at 1, 5 and 10 with quantity 7: 1 qualifies and is taken, 5 qualifies and
        // is higher so it replaces it, and 10 exceeds 7 and is skipped, giving the 5 tier.
        // Quantity 0 with a lowest tier of 1 returns null.
        QuantityDiscount found = null;
        if (quantityDiscounts != null) {
            for (QuantityDiscount discount : quantityDiscounts) {
                // Null entries are skipped. The strict greater-than keeps the earlier entry in
                // list order when two tiers start at the same quantity.
                if (discount != null && discount.getQuantity() <= quantity
                        && (found == null || discount.getQuantity() > found.getQuantity())) {
                    found = discount;
                }
            }
        }
        return found;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductVariant(Parcel) must match this write order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.ean);
        // Paired with createStringArrayList in the constructor; a null list reads back as null
        // rather than empty.
        dest.writeStringList(this.optionIds);
        dest.writeInt(this.inStock);
        dest.writeByte((byte) (this.backorder ? 1 : 0));
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeDouble(this.priceInclVat);
        dest.writeDouble(this.priceExclVat);
        dest.writeDouble(this.originalPriceInclVat);
        dest.writeDouble(this.originalPriceExclVat);
        dest.writeDouble(this.taxRate);
        dest.writeInt(this.minOrderAmount);
        dest.writeInt(this.maxOrderAmount);
        // writeParcelable records the class with the value, which is read back with VariantImage's
        // class loader; a null image reads back as null.
        dest.writeParcelable(this.image, flags);
        // A null quantityDiscounts reads back as null, which getQuantityDiscountByQty handles.
        dest.writeTypedList(this.quantityDiscounts);
    }

    public ProductVariant(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.ean = in.readString();
        this.optionIds = in.createStringArrayList();
        this.inStock = in.readInt();
        this.backorder = in.readByte() != 0;
        this.isDefault = in.readByte() != 0;
        this.priceInclVat = in.readDouble();
        this.priceExclVat = in.readDouble();
        this.originalPriceInclVat = in.readDouble();
        this.originalPriceExclVat = in.readDouble();
        this.taxRate = in.readDouble();
        // The order limits are read after taxRate because they were written there; reading them
        // earlier would shift every later field.
        this.minOrderAmount = in.readInt();
        this.maxOrderAmount = in.readInt();
        this.image = in.readParcelable(VariantImage.class.getClassLoader());
        this.quantityDiscounts = in.createTypedArrayList(QuantityDiscount.CREATOR);
    }

    public static final Parcelable.Creator<ProductVariant> CREATOR = new Parcelable.Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel source) {
            return new ProductVariant(source);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };
}
