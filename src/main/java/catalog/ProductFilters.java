package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The filter data of a category: its category tree and its products with their prices, categories
 * and filter value ids, from which FilterCache counts the matches.
 */
public final class ProductFilters implements Parcelable, Serializable {

    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Product> products = new ArrayList<>();
    @SerializedName("numberofproducts")
    private int numberOfProducts;

    public ProductFilters() {}

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public int getNumberOfProducts() {
        return numberOfProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductFilters(Parcel) must match this write order.
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.products);
        dest.writeInt(this.numberOfProducts);
    }

    public ProductFilters(Parcel in) {
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.numberOfProducts = in.readInt();
    }

    public static final Parcelable.Creator<ProductFilters> CREATOR = new Parcelable.Creator<ProductFilters>() {
        @Override
        public ProductFilters createFromParcel(Parcel source) {
            return new ProductFilters(source);
        }

        @Override
        public ProductFilters[] newArray(int size) {
            return new ProductFilters[size];
        }
    };
}
