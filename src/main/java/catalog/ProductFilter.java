/*
 * Holds one filter as Gson reads it from JSON (id, name and its values under the "values" key) and
 * carries it between Android components in a Parcel or through Java serialization. writeToParcel
 * and the Parcel constructor move the same three fields in the same order, with the values rebuilt
 * through ProductFilterValue.CREATOR.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product filter with its values.
 */
public final class ProductFilter implements Parcelable, Serializable {

    private long id;
    private String name;
    @SerializedName("values")
    private ArrayList<ProductFilterValue> productFilterValues = new ArrayList<>();

    public ProductFilter() {}

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field itself, so changes made by a caller change this filter.
     */
    public ArrayList<ProductFilterValue> getProductFilterValues() {
        return productFilterValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductFilter(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.productFilterValues);
    }

    public ProductFilter(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // A list written as null reads back as null here, so the empty default does not survive
        // parceling in that case.
        this.productFilterValues = in.createTypedArrayList(ProductFilterValue.CREATOR);
    }

    public static final Parcelable.Creator<ProductFilter> CREATOR = new Parcelable.Creator<ProductFilter>() {
        @Override
        public ProductFilter createFromParcel(Parcel source) {
            return new ProductFilter(source);
        }

        @Override
        public ProductFilter[] newArray(int size) {
            return new ProductFilter[size];
        }
    };
}
