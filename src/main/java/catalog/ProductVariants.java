package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Stock summary over all variants of a listed product: the summed stock and whether any variant can
 * be ordered on backorder.
 */
public final class ProductVariants implements Parcelable, Serializable {

    @SerializedName("totalstock")
    private int totalStock;
    private boolean backorder;

    public ProductVariants() {}

    public int getTotalStock() {
        return totalStock;
    }

    public boolean isBackorder() {
        return backorder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductVariants(Parcel) must match this write order.
        dest.writeInt(this.totalStock);
        dest.writeByte((byte) (this.backorder ? 1 : 0));
    }

    public ProductVariants(Parcel in) {
        this.totalStock = in.readInt();
        this.backorder = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductVariants> CREATOR = new Parcelable.Creator<ProductVariants>() {
        @Override
        public ProductVariants createFromParcel(Parcel source) {
            return new ProductVariants(source);
        }

        @Override
        public ProductVariants[] newArray(int size) {
            return new ProductVariants[size];
        }
    };
}
