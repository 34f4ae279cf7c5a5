package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import checkout.DeliveryMethod;

/**
 * The answer to a purchase order update: the new totals and delivery methods.
 */
public final class PurchaseOrderResponse implements Parcelable, Serializable {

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

    public PurchaseOrderResponse() {}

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

    /**
     * The delivery methods; with preselect, the first one is selected when none is.
     */
    public ArrayList<DeliveryMethod> getDeliveryMethods(boolean preselect) {
        if (preselect && deliveryMethods != null && !deliveryMethods.isEmpty()) {
            boolean anySelected = false;
            for (DeliveryMethod method : deliveryMethods) {
                anySelected |= method.isSelected();
            }
            if (!anySelected) {
                deliveryMethods.get(0).setSelected(true);
            }
        }
        return deliveryMethods;
    }

    /**
     * True when methods holds the same delivery method ids in the same order.
     */
    public boolean isDeliveryMethodsEquals(ArrayList methods) {
        if (methods == null || deliveryMethods == null) {
            return methods == null && deliveryMethods == null;
        }
        if (methods.size() != deliveryMethods.size()) {
            return false;
        }
        for (int i = 0; i < methods.size(); i++) {
            String id = ((DeliveryMethod) methods.get(i)).getDeliveryMethodId();
            String ownId = deliveryMethods.get(i).getDeliveryMethodId();
            if (id == null ? ownId != null : !id.equals(ownId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PurchaseOrderResponse(Parcel) must match this write order.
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

    public PurchaseOrderResponse(Parcel in) {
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

    public static final Parcelable.Creator<PurchaseOrderResponse> CREATOR = new Parcelable.Creator<PurchaseOrderResponse>() {
        @Override
        public PurchaseOrderResponse createFromParcel(Parcel source) {
            return new PurchaseOrderResponse(source);
        }

        @Override
        public PurchaseOrderResponse[] newArray(int size) {
            return new PurchaseOrderResponse[size];
        }
    };
}
