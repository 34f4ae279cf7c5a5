/*
 * Holds one featured-products group, filled by Gson from the JSON names given in SerializedName
 * and carried between screens as a Parcelable. Position and product selection stay as raw text and
 * are parsed into HomePosition and ProductSelection on each getter call. The product list may be
 * null after parsing or unparcelling, so every reader of it checks for null and drops null
 * entries.
 */
package app.featured;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import catalog.Product2;
import f3.HomePosition;

/**
 * A group of featured products (GET featuredproducts) shown below a home section, optionally only
 * until datetimeto ("yyyy-MM-dd HH:mm:ss").
 */
public final class FeaturedProductGroup implements Parcelable, Serializable {

    private String name;
    private String position;
    @SerializedName("datetimeto")
    private String datetimeTo;
    @SerializedName("productselection")
    private String productSelection;
    @SerializedName("productcategories")
    private long[] productCategories;
    /**
     * Starts empty, but a JSON null or a parcel written from a null list leaves it null.
     */
    private ArrayList<Product2> products = new ArrayList<>();

    public FeaturedProductGroup() {}

    public String getName() {
        return name;
    }

    public String getDatetimeTo() {
        return datetimeTo;
    }

    public long[] getProductCategories() {
        return productCategories;
    }

    public HomePosition getPosition() {
        return HomePosition.from(position);
    }

    public ProductSelection getProductSelection() {
        // ProductSelection.from trims and ignores case, so " ProductCategories " gives
        // PRODUCT_CATEGORIES; null, blank or unknown text gives null.
        return ProductSelection.from(productSelection);
    }

    public boolean hasProducts() {
        // Null entries count here, so a list of one null gives true while getProductsFormatted
        // returns an empty list.
        return products != null && !products.isEmpty();
    }

    /**
     * The products without null entries.
     */
    public ArrayList<Product2> getProductsFormatted() {
        // A new list is built on each call, leaving the stored list as it is.
        ArrayList<Product2> formatted = new ArrayList<>();
        if (products != null) {
            for (Product2 product : products) {
                if (product != null) {
                    formatted.add(product);
                }
            }
        }
        return formatted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in FeaturedProductGroup(Parcel) must match this write order.
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.datetimeTo);
        dest.writeString(this.productSelection);
        // Parcel writes a null array or list as length -1, and createLongArray and
        // createTypedArrayList then read it back as null.
        dest.writeLongArray(this.productCategories);
        dest.writeTypedList(this.products);
    }

    public FeaturedProductGroup(Parcel in) {
        this.name = in.readString();
        this.position = in.readString();
        this.datetimeTo = in.readString();
        this.productSelection = in.readString();
        this.productCategories = in.createLongArray();
        // Product2.CREATOR must read each product in the same order that Product2 writes it.
        this.products = in.createTypedArrayList(Product2.CREATOR);
    }

    public static final Parcelable.Creator<FeaturedProductGroup> CREATOR = new Parcelable.Creator<FeaturedProductGroup>() {
        @Override
        public FeaturedProductGroup createFromParcel(Parcel source) {
            return new FeaturedProductGroup(source);
        }

        @Override
        public FeaturedProductGroup[] newArray(int size) {
            return new FeaturedProductGroup[size];
        }
    };
}
