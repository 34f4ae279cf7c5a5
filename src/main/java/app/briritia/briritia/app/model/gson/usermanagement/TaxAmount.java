/*
 * Carries one VAT rate and its amount, which Gson reads from the taxrate and taxamount keys. It
 * travels between screens either as a Parcel of two doubles or through Java serialization.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The VAT of one rate: the rate in percent and the amount.
 */
public final class TaxAmount implements Parcelable, Serializable {

    /**
     * Both fields are primitives, so a key missing from the JSON leaves 0.0 rather than null.
     */
    @SerializedName("taxrate")
    private double taxRate;
    @SerializedName("taxamount")
    private double taxAmount;

    public TaxAmount() {}

    public TaxAmount(double taxRate, double taxAmount) {
        this.taxRate = taxRate;
        this.taxAmount = taxAmount;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in TaxAmount(Parcel) must match this write order.
        dest.writeDouble(this.taxRate);
        dest.writeDouble(this.taxAmount);
    }

    /**
     * Reads the rate first and then the amount. Since both values are doubles, swapping the order
     * here or in writeToParcel would exchange them without any error.
     */
    public TaxAmount(Parcel in) {
        this.taxRate = in.readDouble();
        this.taxAmount = in.readDouble();
    }

    public static final Parcelable.Creator<TaxAmount> CREATOR = new Parcelable.Creator<TaxAmount>() {
        @Override
        public TaxAmount createFromParcel(Parcel source) {
            return new TaxAmount(source);
        }

        @Override
        public TaxAmount[] newArray(int size) {
            return new TaxAmount[size];
        }
    };
}
