package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import checkout.DeliveryMethod;

/**
 * The answer to applying a discount code: the new totals and delivery methods.
 */
public final class DeliveryMethodsResponse implements Parcelable, Serializable {

    @SerializedName("purchaseorderid")
    private long purchaseOrderId;
    @SerializedName("purchaseorderidentifier")
    private String purchaseOrderIdentifier;
    @SerializedName("deliverycosts")
    private double deliveryCostsInclVat;
    @SerializedName("deliverycosts_ex")
    private double deliveryCostsExclVat;
    @SerializedName("discountamount")
    private double discountAmountInclVat;
    @SerializedName("discountamount_ex")
    private double discountAmountExclVat;
    @SerializedName("subtotalamount")
    private double subtotalAmountInclVat;
    @SerializedName("subtotalamount_ex")
    private double subtotalAmountExclVat;
    @SerializedName("totalamount")
    private double totalAmountInclVat;
    @SerializedName("totalamount_ex")
    private double totalAmountExclVat;
    @SerializedName("taxamounts")
    private ArrayList<TaxAmount> taxAmounts;
    @SerializedName("deliverymethods")
    private ArrayList<DeliveryMethod> deliveryMethods;

    public DeliveryMethodsResponse() {}

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getPurchaseOrderIdentifier() {
        return purchaseOrderIdentifier;
    }

    public double getDeliveryCostsInclVat() {
        return deliveryCostsInclVat;
    }

    public double getDeliveryCostsExclVat() {
        return deliveryCostsExclVat;
    }

    public double getDiscountAmountInclVat() {
        return discountAmountInclVat;
    }

    public double getDiscountAmountExclVat() {
        return discountAmountExclVat;
    }

    public double getSubtotalAmountInclVat() {
        return subtotalAmountInclVat;
    }

    public double getSubtotalAmountExclVat() {
        return subtotalAmountExclVat;
    }

    public double getTotalAmountInclVat() {
        return totalAmountInclVat;
    }

    public double getTotalAmountExclVat() {
        return totalAmountExclVat;
    }

    public ArrayList<TaxAmount> getTaxAmounts() {
        return taxAmounts;
    }

    public ArrayList<DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in DeliveryMethodsResponse(Parcel) must match this write order.
        dest.writeLong(this.purchaseOrderId);
        dest.writeString(this.purchaseOrderIdentifier);
        dest.writeDouble(this.deliveryCostsInclVat);
        dest.writeDouble(this.deliveryCostsExclVat);
        dest.writeDouble(this.discountAmountInclVat);
        dest.writeDouble(this.discountAmountExclVat);
        dest.writeDouble(this.subtotalAmountInclVat);
        dest.writeDouble(this.subtotalAmountExclVat);
        dest.writeDouble(this.totalAmountInclVat);
        dest.writeDouble(this.totalAmountExclVat);
        dest.writeTypedList(this.taxAmounts);
        dest.writeTypedList(this.deliveryMethods);
    }

    public DeliveryMethodsResponse(Parcel in) {
        this.purchaseOrderId = in.readLong();
        this.purchaseOrderIdentifier = in.readString();
        this.deliveryCostsInclVat = in.readDouble();
        this.deliveryCostsExclVat = in.readDouble();
        this.discountAmountInclVat = in.readDouble();
        this.discountAmountExclVat = in.readDouble();
        this.subtotalAmountInclVat = in.readDouble();
        this.subtotalAmountExclVat = in.readDouble();
        this.totalAmountInclVat = in.readDouble();
        this.totalAmountExclVat = in.readDouble();
        this.taxAmounts = in.createTypedArrayList(TaxAmount.CREATOR);
        this.deliveryMethods = in.createTypedArrayList(DeliveryMethod.CREATOR);
    }

    public static final Parcelable.Creator<DeliveryMethodsResponse> CREATOR = new Parcelable.Creator<DeliveryMethodsResponse>() {
        @Override
        public DeliveryMethodsResponse createFromParcel(Parcel source) {
            return new DeliveryMethodsResponse(source);
        }

        @Override
        public DeliveryMethodsResponse[] newArray(int size) {
            return new DeliveryMethodsResponse[size];
        }
    };
}
