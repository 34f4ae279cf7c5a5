/*
 * Carries a product's id, its full and small image URLs (JSON keys img and img_s), and its options
 * and variants. Gson fills these fields and getters read them. It also passes between Android
 * components as a Parcelable: writeToParcel writes the five fields in a fixed order, and CREATOR
 * rebuilds the object through the Parcel constructor, which reads them back in that same order.
 */
package content;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import catalog.ProductOption;
import catalog.ProductVariant;

/**
 * The options and variants of a product, as the cart and the quick add need them.
 */
public final class ProductDetails implements Parcelable, Serializable {

    private long id;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    private ArrayList<ProductOption> options;
    private ArrayList<ProductVariant> variants;

    public ProductDetails() {}

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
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
        // The read order in ProductDetails(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        // writeTypedList records the list size before the items, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.variants);
    }

    public ProductDetails(Parcel in) {
        this.id = in.readLong();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        // Options are read before variants to match the write order; reading them swapped would
        // hand the option data to the variant creator.
        this.options = in.createTypedArrayList(ProductOption.CREATOR);
        this.variants = in.createTypedArrayList(ProductVariant.CREATOR);
    }

    public static final Parcelable.Creator<ProductDetails> CREATOR = new Parcelable.Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel source) {
            return new ProductDetails(source);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };
}
