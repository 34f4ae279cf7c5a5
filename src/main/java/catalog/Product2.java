package catalog;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.briritia.briritia.app.model.gson.usermanagement.OrderProduct;
import app.core.AppConfigHelper;
import model.ProductMedia;

/**
 * A product as listed in overviews, search results, the wishlist and recently purchased lists.
 * quantity is the amount picked in the list and is not part of the JSON.
 */
public final class Product2 implements Parcelable, Serializable {

    private long id;
    private String name;
    private String brand;
    @SerializedName("brandid")
    private long brandId;
    @SerializedName("fulltitle")
    private String fullTitle;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    @SerializedName("price")
    private double priceInclVat;
    @SerializedName("price_ex")
    private double priceExclVat;
    @SerializedName("originalprice")
    private double originalPriceInclVat;
    @SerializedName("originalprice_ex")
    private double originalPriceExclVat;
    @SerializedName("manyprices")
    private boolean manyPrices;
    @SerializedName("averagerating")
    private float averageRating;
    @SerializedName("numberofratings")
    private int numberOfRatings;
    @SerializedName("labelname")
    private String productLabelName;
    @SerializedName("labelcolor")
    private String productLabelColor;
    @SerializedName("variants")
    private ProductVariants allVariants;
    @SerializedName("extradata")
    private ProductMedia extraData;
    private Integer quantity;

    public Product2() {}

    /**
     * A recently purchased product, built from an order line. It carries no original price, label or
     * variants.
     */
    public Product2(OrderProduct product) {
        this.id = product.getId();
        this.name = product.getName();
        this.brand = product.getBrand();
        this.imgUrl = product.getImgUrl();
        this.imgUrlSmall = product.getImgUrlSmall();
        this.priceInclVat = product.getPriceInclVat();
        this.priceExclVat = product.getPriceExclVat();
    }

    /**
     * A recently viewed product as the cart database keeps it.
     */
    public Product2(long id, String name, String brand, String productLabelName, String productLabelColor,
                    double priceInclVat, double priceExclVat, double originalPriceInclVat, double originalPriceExclVat,
                    String imgUrl, String imgUrlSmall) {
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.productLabelName = productLabelName;
        this.productLabelColor = productLabelColor;
        this.priceInclVat = priceInclVat;
        this.priceExclVat = priceExclVat;
        this.originalPriceInclVat = originalPriceInclVat;
        this.originalPriceExclVat = originalPriceExclVat;
        this.imgUrl = imgUrl;
        this.imgUrlSmall = imgUrlSmall;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getFullTitle() {
        return fullTitle;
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

    public boolean isManyPrices() {
        return manyPrices;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    public String getProductLabelName() {
        return productLabelName;
    }

    public ProductVariants getAllVariants() {
        return allVariants;
    }

    public ProductMedia getExtraData() {
        return extraData;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * The picked amount; 1 until one is set.
     */
    public int getQuantity() {
        return quantity == null ? 1 : quantity;
    }

    /**
     * An id of 0 marks the product as unavailable, as for order lines.
     */
    public boolean isAvailable() {
        return id != 0;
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
     * Percentage off the original price for the resolved VAT mode, rounded; 0 without a higher
     * original price.
     */
    public int getDiscountPercentage() {
        double original = getOriginalPriceRespectVat();
        double current = getPriceRespectVat();
        if (original <= 0 || original <= current) {
            return 0;
        }
        return (int) Math.round((original - current) / original * 100);
    }

    /**
     * On sale when the original price is higher and the discount reaches minPercentage.
     */
    public boolean isSale(double minPercentage) {
        return getOriginalPriceRespectVat() > getPriceRespectVat() && getDiscountPercentage() >= minPercentage;
    }

    public boolean isSale(int minPercentage) {
        return isSale((double) minPercentage);
    }

    /**
     * The label colour as a colour int. A missing or unreadable "#rrggbb" value gives the main
     * colour of the layout.
     */
    public int getProductLabelColorInt(Context context) {
        if (productLabelColor != null && !productLabelColor.trim().isEmpty()) {
            try {
                return Color.parseColor(productLabelColor.trim());
            } catch (IllegalArgumentException e) {
                // falls through to the main colour
            }
        }
        return AppConfigHelper.getMainColor(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Product2(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeLong(this.brandId);
        dest.writeString(this.fullTitle);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeDouble(this.priceInclVat);
        dest.writeDouble(this.priceExclVat);
        dest.writeDouble(this.originalPriceInclVat);
        dest.writeDouble(this.originalPriceExclVat);
        dest.writeByte((byte) (this.manyPrices ? 1 : 0));
        dest.writeFloat(this.averageRating);
        dest.writeInt(this.numberOfRatings);
        dest.writeString(this.productLabelName);
        dest.writeString(this.productLabelColor);
        dest.writeParcelable(this.allVariants, flags);
        dest.writeParcelable(this.extraData, flags);
        dest.writeValue(this.quantity);
    }

    public Product2(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.brand = in.readString();
        this.brandId = in.readLong();
        this.fullTitle = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.priceInclVat = in.readDouble();
        this.priceExclVat = in.readDouble();
        this.originalPriceInclVat = in.readDouble();
        this.originalPriceExclVat = in.readDouble();
        this.manyPrices = in.readByte() != 0;
        this.averageRating = in.readFloat();
        this.numberOfRatings = in.readInt();
        this.productLabelName = in.readString();
        this.productLabelColor = in.readString();
        this.allVariants = in.readParcelable(ProductVariants.class.getClassLoader());
        this.extraData = in.readParcelable(ProductMedia.class.getClassLoader());
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Product2> CREATOR = new Parcelable.Creator<Product2>() {
        @Override
        public Product2 createFromParcel(Parcel source) {
            return new Product2(source);
        }

        @Override
        public Product2[] newArray(int size) {
            return new Product2[size];
        }
    };
}
