/*
 * Holds one page of a product list as Gson reads it, together with the total count, the brands and
 * categories that occur, the price range and the category or brand name. Only products starts as
 * an empty list; brands and productCategories stay null when the JSON lacks them, so readers of
 * the filter data must allow for null. writeToParcel and the Parcel constructor move all eight
 * fields in the same order.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import entity.BrandItem;

/**
 * One page of a product list (category, brand or search) with what the filter screen needs: the
 * brands and categories that occur, and the price range.
 */
public final class ProductSearchResponse implements Parcelable, Serializable {

    private ArrayList<Product2> products = new ArrayList<>();
    /**
     * Read as its own value from JSON and never derived from products.size(), so it can differ
     * from the number of products on this page.
     */
    @SerializedName("numberofproducts")
    private int numberOfProducts;
    /**
     * No default, so this is null until the JSON supplies the key; a null list is written and read
     * back as null.
     */
    private ArrayList<BrandItem> brands;
    @SerializedName("productcategories")
    private ArrayList<BrandItem> productCategories;
    /**
     * Both price bounds stay 0 when the JSON has no "minprice" or "maxprice".
     */
    @SerializedName("minprice")
    private double minPrice;
    @SerializedName("maxprice")
    private double maxPrice;
    @SerializedName("categoryname")
    private String categoryName;
    @SerializedName("brandname")
    private String brandName;

    public ProductSearchResponse() {}

    public ArrayList<Product2> getProducts() {
        return products;
    }

    public int getNumberOfProducts() {
        return numberOfProducts;
    }

    public ArrayList<BrandItem> getBrands() {
        return brands;
    }

    public ArrayList<BrandItem> getProductCategories() {
        return productCategories;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBrandName() {
        return brandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductSearchResponse(Parcel) must match this write order.
        dest.writeTypedList(this.products);
        dest.writeInt(this.numberOfProducts);
        // brands and productCategories are both BrandItem lists, so reordering these writes or
        // their reads would not fail but would swap the two lists.
        dest.writeTypedList(this.brands);
        dest.writeTypedList(this.productCategories);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.maxPrice);
        dest.writeString(this.categoryName);
        dest.writeString(this.brandName);
    }

    public ProductSearchResponse(Parcel in) {
        // Each product is rebuilt by Product2.CREATOR, so Product2's own write and read order must
        // also match for this read to line up.
        this.products = in.createTypedArrayList(Product2.CREATOR);
        this.numberOfProducts = in.readInt();
        this.brands = in.createTypedArrayList(BrandItem.CREATOR);
        this.productCategories = in.createTypedArrayList(BrandItem.CREATOR);
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
        this.categoryName = in.readString();
        this.brandName = in.readString();
    }

    public static final Parcelable.Creator<ProductSearchResponse> CREATOR = new Parcelable.Creator<ProductSearchResponse>() {
        @Override
        public ProductSearchResponse createFromParcel(Parcel source) {
            return new ProductSearchResponse(source);
        }

        @Override
        public ProductSearchResponse[] newArray(int size) {
            return new ProductSearchResponse[size];
        }
    };
}
