/*
 * Holds two delivery texts that Gson fills from the JSON keys shown on the fields. The class can
 * travel in a Parcel: writeToParcel writes both strings and CREATOR rebuilds the object through
 * the Parcel constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The delivery time texts for an article in stock and out of stock.
 */
public final class DeliveryMessages implements Parcelable, Serializable {

    @SerializedName("instock")
    private String inStockMessage;
    @SerializedName("outofstock")
    private String outOfStockMessage;

    /**
     * Gson builds instances through this no-argument constructor and then sets the fields
     * directly.
     */
    public DeliveryMessages() {}

    public String getInStockMessage() {
        return inStockMessage;
    }

    public String getOutOfStockMessage() {
        return outOfStockMessage;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in DeliveryMessages(Parcel) must match this write order.
        dest.writeString(this.inStockMessage);
        dest.writeString(this.outOfStockMessage);
    }

    /**
     * Reads the two strings in the order they were written; a null text comes back as null.
     */
    public DeliveryMessages(Parcel in) {
        this.inStockMessage = in.readString();
        this.outOfStockMessage = in.readString();
    }

    public static final Parcelable.Creator<DeliveryMessages> CREATOR = new Parcelable.Creator<DeliveryMessages>() {
        @Override
        public DeliveryMessages createFromParcel(Parcel source) {
            return new DeliveryMessages(source);
        }

        @Override
        public DeliveryMessages[] newArray(int size) {
            // The array's slots are all null until the framework fills them.
            return new DeliveryMessages[size];
        }
    };
}
