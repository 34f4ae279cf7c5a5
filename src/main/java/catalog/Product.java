/*
 * Holds a product parsed by Gson, with JSON keys mapped by @SerializedName, plus values derived on
 * demand. Prices arrive as four numbers, and the RespectVat getters pick the pair that matches
 * AppConfigHelper.resolveVatMode(); getDiscountPercentage and isSale build on that pair. Other
 * helpers turn the label colour into a colour int, pick a random category, and render descriptions
 * either as a plain-text length or as a full HTML page through HtmlFormatter. The whole object,
 * nested lists included, goes into and out of a Parcel by writing and reading its fields in one
 * fixed order.
 */
package catalog;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.core.AppConfigHelper;
import app.util.HtmlFormatter;
import model.DeliveryMessages;
import model.ProductMedia;

/**
 * A product as shown on the product page, with its options, variants, photos, texts and
 * recommendations. filtervalueids and productcategories also serve the filter counts (FilterCache).
 */
public final class Product implements Parcelable, Serializable {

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
    @SerializedName("url")
    private String websiteUrl;
    /**
     * Four prices: current and original, each with and without VAT. Nothing else reads them
     * directly except their getters and the parcel code.
     */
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
    @SerializedName("numberofreviews")
    private int numberOfReviews;
    @SerializedName("labelname")
    private String productLabelName;
    @SerializedName("labelcolor")
    private String productLabelColor;
    private ArrayList<ProductImage> images;
    private ArrayList<ProductOption> options;
    private ArrayList<ProductVariant> variants;
    private ArrayList<Specification> specifications;
    private ArrayList<Product2> recommendations;
    @SerializedName("productcategories")
    private ArrayList<ProductFilterValue> productCategories;
    @SerializedName("deliverytimeframe")
    private DeliveryMessages deliveryTimeFrame;
    @SerializedName("extradata")
    private ProductMedia extraData;
    /**
     * Index 0 is the description used by getDescriptionLength, and any index can be rendered by
     * getHTMLDescriptionFormatted.
     */
    private ArrayList<String> descriptions;
    @SerializedName("shortdescription")
    private String shortDescription;
    /**
     * Stored as boxed Longs, which writeList and readArrayList carry with a type tag for each
     * element.
     */
    @SerializedName("filtervalueids")
    private ArrayList<Long> filterValueIds;

    public Product() {}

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

    public String getWebsiteUrl() {
        return websiteUrl;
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

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public String getProductLabelName() {
        return productLabelName;
    }

    public String getProductLabelColor() {
        return productLabelColor;
    }

    public ArrayList<ProductImage> getImages() {
        return images;
    }

    public ArrayList<ProductOption> getOptions() {
        return options;
    }

    public ArrayList<ProductVariant> getVariants() {
        return variants;
    }

    public ArrayList<Specification> getSpecifications() {
        return specifications;
    }

    public ArrayList<Product2> getRecommendations() {
        return recommendations;
    }

    public ArrayList<ProductFilterValue> getProductCategories() {
        return productCategories;
    }

    public DeliveryMessages getDeliveryTimeFrame() {
        return deliveryTimeFrame;
    }

    public ProductMedia getExtraData() {
        return extraData;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public ArrayList<Long> getFilterValueIds() {
        return filterValueIds;
    }

    /**
     * The price for the resolved VAT mode; 0 when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getPriceRespectVat() {
        // resolveVatMode is called up to twice. For example, with EXCL_VAT the first test fails
        // and the second returns priceExclVat.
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
     * The price the filters compare with: the price for the resolved VAT mode.
     */
    public double getPrice() {
        return getPriceRespectVat();
    }

    /**
     * Percentage off the original price for the resolved VAT mode, rounded; 0 without a higher
     * original price.
     */
    public int getDiscountPercentage() {
        // Worked example: original 80 and current 60 give (80 - 60) / 80 * 100 = 25. Original 80
        // and current 79 give 1.25, which rounds to 1.
        double original = getOriginalPriceRespectVat();
        double current = getPriceRespectVat();
        // Avoids dividing by zero and negative results. Original 0, or original 50 with a current
        // price of 50 or 60, gives 0.
        if (original <= 0 || original <= current) {
            return 0;
        }
        return (int) Math.round((original - current) / original * 100);
    }

    /**
     * On sale when the original price is higher and the discount reaches minPercentage.
     */
    public boolean isSale(double minPercentage) {
        // The first test keeps a product without a higher original price off sale even with
        // minPercentage 0. For 80 to 79 the discount is 1, so isSale(5) is false and isSale(1) is
        // true.
        return getOriginalPriceRespectVat() > getPriceRespectVat() && getDiscountPercentage() >= minPercentage;
    }

    public boolean isSale(int minPercentage) {
        // The int overload widens to double, so both overloads compare the same way.
        return isSale((double) minPercentage);
    }

    /**
     * The label colour as a colour int. A missing or unreadable "#rrggbb" value gives the main
     * colour of the layout.
     */
    public int getProductLabelColorInt(Context context) {
        // Surrounding whitespace is trimmed before parsing, and a null or blank value skips
        // parsing altogether.
        if (productLabelColor != null && !productLabelColor.trim().isEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException on text it cannot read; the
                // catch lets the main colour be used instead.
                return Color.parseColor(productLabelColor.trim());
            } catch (IllegalArgumentException e) {
                // falls through to the main colour
            }
        }
        return AppConfigHelper.getMainColor(context);
    }

    /**
     * One of the product's categories, picked at random, or null when it has none.
     */
    public ProductFilterValue getRandomProductCategory() {
        if (productCategories == null || productCategories.isEmpty()) {
            return null;
        }
        // Uses a new Random on each call, so repeated calls may differ. With three categories,
        // nextInt(3) gives index 0, 1 or 2.
        return productCategories.get(new Random().nextInt(productCategories.size()));
    }

    /**
     * The length of the main description as plain text, without its HTML tags; 0 without one.
     */
    public int getDescriptionLength() {
        if (descriptions == null || descriptions.isEmpty() || descriptions.get(0) == null) {
            return 0;
        }
        // Html.fromHtml drops tags and decodes entities, and trim removes surrounding whitespace.
        // For example, "<p>Hi &amp; bye</p>" becomes "Hi & bye", length 8.
        return Html.fromHtml(descriptions.get(0)).toString().trim().length();
    }

    /**
     * The description at index as a complete HTML page for a WebView: no margins, images scaled to
     * the width, text in the theme's primary text colour. An index without a description gives an
     * empty page.
     */
    public String getHTMLDescriptionFormatted(Context context, int index) {
        String body = "";
        // A negative or too-large index, a missing list, or a null entry gives an empty body
        // instead of an exception.
        if (descriptions != null && index >= 0 && index < descriptions.size() && descriptions.get(index) != null) {
            body = descriptions.get(index);
        }
        // The body is wrapped even when empty, so the WebView always receives a whole page.
        return HtmlFormatter.wrap(context, body, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Product(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeLong(this.brandId);
        dest.writeString(this.fullTitle);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeString(this.websiteUrl);
        dest.writeDouble(this.priceInclVat);
        dest.writeDouble(this.priceExclVat);
        dest.writeDouble(this.originalPriceInclVat);
        dest.writeDouble(this.originalPriceExclVat);
        dest.writeByte((byte) (this.manyPrices ? 1 : 0));
        dest.writeFloat(this.averageRating);
        dest.writeInt(this.numberOfReviews);
        dest.writeString(this.productLabelName);
        dest.writeString(this.productLabelColor);
        // Each nested list is written with writeTypedList and read back with its element type's
        // CREATOR. These lines and the matching reads must stay in the same order.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.variants);
        dest.writeTypedList(this.specifications);
        dest.writeTypedList(this.recommendations);
        dest.writeTypedList(this.productCategories);
        // writeParcelable records the class name before the object, and the reader needs a class
        // loader that can find that class, given below.
        dest.writeParcelable(this.deliveryTimeFrame, flags);
        dest.writeParcelable(this.extraData, flags);
        // Paired with createStringArrayList on read, and a null list survives as null.
        dest.writeStringList(this.descriptions);
        dest.writeString(this.shortDescription);
        // Paired with readArrayList using the Long class loader, which returns the elements as
        // Longs.
        dest.writeList(this.filterValueIds);
    }

    /**
     * Each read mirrors the write at the same position. A new field has to be added at the same
     * place in both methods, or every later field reads the wrong bytes.
     */
    public Product(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.brand = in.readString();
        this.brandId = in.readLong();
        this.fullTitle = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.websiteUrl = in.readString();
        this.priceInclVat = in.readDouble();
        this.priceExclVat = in.readDouble();
        this.originalPriceInclVat = in.readDouble();
        this.originalPriceExclVat = in.readDouble();
        this.manyPrices = in.readByte() != 0;
        this.averageRating = in.readFloat();
        this.numberOfReviews = in.readInt();
        this.productLabelName = in.readString();
        this.productLabelColor = in.readString();
        this.images = in.createTypedArrayList(ProductImage.CREATOR);
        this.options = in.createTypedArrayList(ProductOption.CREATOR);
        this.variants = in.createTypedArrayList(ProductVariant.CREATOR);
        this.specifications = in.createTypedArrayList(Specification.CREATOR);
        this.recommendations = in.createTypedArrayList(Product2.CREATOR);
        this.productCategories = in.createTypedArrayList(ProductFilterValue.CREATOR);
        this.deliveryTimeFrame = in.readParcelable(DeliveryMessages.class.getClassLoader());
        this.extraData = in.readParcelable(ProductMedia.class.getClassLoader());
        this.descriptions = in.createStringArrayList();
        this.shortDescription = in.readString();
        this.filterValueIds = in.readArrayList(Long.class.getClassLoader());
    }

    /**
     * Product2 keeps its own CREATOR for the recommendations list, while this one rebuilds a
     * Product from a Parcel through the constructor above.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
