package gifts;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A gift offer of the cart: from an order amount of fromamount, one of its products can be added
 * for free.
 */
public final class GiftOffer implements Parcelable, Serializable {

    private long id;
    @SerializedName("fromamount")
    private double fromAmount;
    private ArrayList<GiftProduct> products = new ArrayList<>();

    public GiftOffer() {}

    /**
     * A copy with its own product list, so products can be removed from it.
     */
    public GiftOffer(GiftOffer offer) {
        this.id = offer.id;
        this.fromAmount = offer.fromAmount;
        this.products = new ArrayList<>(offer.products);
    }

    public long getId() {
        return id;
    }

    public double getFromAmount() {
        return fromAmount;
    }

    public ArrayList<GiftProduct> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in GiftOffer(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeDouble(this.fromAmount);
        dest.writeTypedList(this.products);
    }

    public GiftOffer(Parcel in) {
        this.id = in.readLong();
        this.fromAmount = in.readDouble();
        this.products = in.createTypedArrayList(GiftProduct.CREATOR);
    }

    public static final Parcelable.Creator<GiftOffer> CREATOR = new Parcelable.Creator<GiftOffer>() {
        @Override
        public GiftOffer createFromParcel(Parcel source) {
            return new GiftOffer(source);
        }

        @Override
        public GiftOffer[] newArray(int size) {
            return new GiftOffer[size];
        }
    };
}
