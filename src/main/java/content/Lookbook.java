package content;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import catalog.Product2;

/**
 * A lookbook: a named, illustrated selection of products.
 */
public final class Lookbook implements Parcelable, Serializable {

    private long id;
    private String name;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    private ArrayList<Product2> products;

    public Lookbook() {}

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public ArrayList<Product2> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Lookbook(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeTypedList(this.products);
    }

    public Lookbook(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.products = in.createTypedArrayList(Product2.CREATOR);
    }

    public static final Parcelable.Creator<Lookbook> CREATOR = new Parcelable.Creator<Lookbook>() {
        @Override
        public Lookbook createFromParcel(Parcel source) {
            return new Lookbook(source);
        }

        @Override
        public Lookbook[] newArray(int size) {
            return new Lookbook[size];
        }
    };
}
