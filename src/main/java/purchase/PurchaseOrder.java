/*
 * Holds every total inherited from PurchaseOrderTotals plus the checkout URL, and lets each total
 * be overwritten through a setter so one instance can take on the values of later shop answers. It
 * can be built by Gson through the no-argument constructor, from explicit totals, or from a
 * Parcel. writeToParcel and the Parcel constructor carry all thirteen fields in one fixed
 * sequence. getDiscountAmountRespectVat picks the incl. or excl. VAT discount by asking
 * AppConfigHelper for the current VAT mode on each call.
 */
package purchase;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import checkout.DeliveryMethod;
import app.core.AppConfigHelper;

/**
 * A purchase order as created by the shop: its totals, and the web checkout URL. The order
 * overview keeps it in its state and changes it in place after each step.
 */
public final class PurchaseOrder extends PurchaseOrderTotals implements Parcelable {

    /**
     * Set only by Gson or from a Parcel; no constructor argument or setter writes it, so an order
     * built from explicit totals has a null URL.
     */
    @SerializedName("checkouturl")
    private String checkoutUrl;

    /**
     * Gson uses this constructor and then fills the fields of this class and PurchaseOrderTotals
     * from their JSON keys.
     */
    public PurchaseOrder() {}

    /**
     * Builds an order from totals known elsewhere; checkoutUrl stays null and both lists are
     * stored as the references passed in, not copied.
     */
    public PurchaseOrder(long purchaseOrderId, String purchaseOrderIdentifier, double deliveryCostsInclVat,
                         double deliveryCostsExclVat, double discountAmountInclVat, double discountAmountExclVat,
                         double subtotalAmountInclVat, double subtotalAmountExclVat, double totalAmountInclVat,
                         double totalAmountExclVat, ArrayList<TaxAmount> taxAmounts, ArrayList<DeliveryMethod> deliveryMethods) {
        this.purchaseOrderId = purchaseOrderId;
        this.purchaseOrderIdentifier = purchaseOrderIdentifier;
        this.deliveryCostsInclVat = deliveryCostsInclVat;
        this.deliveryCostsExclVat = deliveryCostsExclVat;
        this.discountAmountInclVat = discountAmountInclVat;
        this.discountAmountExclVat = discountAmountExclVat;
        this.subtotalAmountInclVat = subtotalAmountInclVat;
        this.subtotalAmountExclVat = subtotalAmountExclVat;
        this.totalAmountInclVat = totalAmountInclVat;
        this.totalAmountExclVat = totalAmountExclVat;
        this.taxAmounts = taxAmounts;
        this.deliveryMethods = deliveryMethods;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    /**
     * Each setter overwrites one inherited field; nothing keeps incl. and excl. VAT pairs or
     * totals consistent, so a caller changing one amount must also set its counterpart.
     */
    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setPurchaseOrderIdentifier(String purchaseOrderIdentifier) {
        this.purchaseOrderIdentifier = purchaseOrderIdentifier;
    }

    public void setDeliveryCostsInclVat(double deliveryCostsInclVat) {
        this.deliveryCostsInclVat = deliveryCostsInclVat;
    }

    public void setDeliveryCostsExclVat(double deliveryCostsExclVat) {
        this.deliveryCostsExclVat = deliveryCostsExclVat;
    }

    public void setDiscountAmountInclVat(double discountAmountInclVat) {
        this.discountAmountInclVat = discountAmountInclVat;
    }

    public void setDiscountAmountExclVat(double discountAmountExclVat) {
        this.discountAmountExclVat = discountAmountExclVat;
    }

    public void setSubtotalAmountInclVat(double subtotalAmountInclVat) {
        this.subtotalAmountInclVat = subtotalAmountInclVat;
    }

    public void setSubtotalAmountExclVat(double subtotalAmountExclVat) {
        this.subtotalAmountExclVat = subtotalAmountExclVat;
    }

    public void setTotalAmountInclVat(double totalAmountInclVat) {
        this.totalAmountInclVat = totalAmountInclVat;
    }

    public void setTotalAmountExclVat(double totalAmountExclVat) {
        this.totalAmountExclVat = totalAmountExclVat;
    }

    /**
     * Keeps the list reference itself, so later changes to the caller's list show through this
     * order.
     */
    public void setTaxAmounts(ArrayList<TaxAmount> taxAmounts) {
        this.taxAmounts = taxAmounts;
    }

    public void setDeliveryMethods(ArrayList<DeliveryMethod> deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    /**
     * The price for the resolved VAT mode; 0 when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getDiscountAmountRespectVat() {
        // The mode is resolved again for the second test; e.g. with 12.10 incl. and 10.00 excl.
        // VAT, INCL_VAT returns 12.10 and EXCL_VAT returns 10.00.
        if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
            return discountAmountInclVat;
        } else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            return discountAmountExclVat;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PurchaseOrder(Parcel) must match this write order.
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
        // writeTypedList accepts a null list, and createTypedArrayList in the Parcel constructor
        // reads it back as null.
        dest.writeTypedList(this.taxAmounts);
        dest.writeTypedList(this.deliveryMethods);
        // The URL goes last, so it is read only after both typed lists have been consumed.
        dest.writeString(this.checkoutUrl);
    }

    /**
     * Rebuilds each list item through TaxAmount.CREATOR and DeliveryMethod.CREATOR, in the same
     * sequence the fields were written.
     */
    public PurchaseOrder(Parcel in) {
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
        this.checkoutUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild orders from a Parcel, e.g. when one is passed in a Bundle;
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<PurchaseOrder> CREATOR = new Parcelable.Creator<PurchaseOrder>() {
        @Override
        public PurchaseOrder createFromParcel(Parcel source) {
            return new PurchaseOrder(source);
        }

        @Override
        public PurchaseOrder[] newArray(int size) {
            return new PurchaseOrder[size];
        }
    };
}
