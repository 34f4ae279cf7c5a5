package content;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;

import gifts.GiftOffer;

/**
 * The current state of the products in the cart and the gift offers.
 */
public final class CartCheckResponse implements Parcelable, Serializable {

    private ArrayList<ProductDetails> products = new ArrayList<>();
    private ArrayList<GiftOffer> gifts = new ArrayList<>();

    public CartCheckResponse() {}

    public ArrayList<ProductDetails> getProducts() {
        return products;
    }

    public ArrayList<GiftOffer> getGifts() {
        return gifts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CartCheckResponse(Parcel) must match this write order.
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.gifts);
    }

    public CartCheckResponse(Parcel in) {
        this.products = in.createTypedArrayList(ProductDetails.CREATOR);
        this.gifts = in.createTypedArrayList(GiftOffer.CREATOR);
    }

    public static final Parcelable.Creator<CartCheckResponse> CREATOR = new Parcelable.Creator<CartCheckResponse>() {
        @Override
        public CartCheckResponse createFromParcel(Parcel source) {
            return new CartCheckResponse(source);
        }

        @Override
        public CartCheckResponse[] newArray(int size) {
            return new CartCheckResponse[size];
        }
    };
}
