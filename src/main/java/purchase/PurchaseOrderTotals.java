/*
 * Gson fills the protected fields from the JSON keys named in each @SerializedName, and subclasses
 * either add fields of their own or, as PurchaseOrder does, write these fields directly. The
 * getters return stored values and list references unchanged, so a key missing from an answer
 * leaves its number at 0 and its text or list at null.
 */
package purchase;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import checkout.DeliveryMethod;

/**
 * The amounts of a purchase order as the shop answers them after each step (create, update,
 * delivery method, discount code): its ids, delivery costs, discount, subtotal and total incl. and
 * excl. VAT, the VAT per rate and the delivery methods to choose from.
 */
public abstract class PurchaseOrderTotals {

    /**
     * The numeric id and the identifier text come from separate keys and are kept independently.
     */
    @SerializedName("purchaseorderid")
    protected long purchaseOrderId;
    @SerializedName("purchaseorderidentifier")
    protected String purchaseOrderIdentifier;
    /**
     * Each amount comes as a pair: the plain key holds the incl. VAT value, the key ending in _ex
     * the excl. VAT value.
     */
    @SerializedName("deliverycosts")
    protected double deliveryCostsInclVat;
    @SerializedName("deliverycosts_ex")
    protected double deliveryCostsExclVat;
    @SerializedName("discountamount")
    protected double discountAmountInclVat;
    @SerializedName("discountamount_ex")
    protected double discountAmountExclVat;
    @SerializedName("subtotalamount")
    protected double subtotalAmountInclVat;
    @SerializedName("subtotalamount_ex")
    protected double subtotalAmountExclVat;
    @SerializedName("totalamount")
    protected double totalAmountInclVat;
    @SerializedName("totalamount_ex")
    protected double totalAmountExclVat;
    /**
     * One entry per VAT rate as answered; nothing here checks them against the totals.
     */
    @SerializedName("taxamounts")
    protected ArrayList<TaxAmount> taxAmounts;
    /**
     * PurchaseOrderResponse can mark the first entry selected in place, which also changes the
     * list getDeliveryMethods returns.
     */
    @SerializedName("deliverymethods")
    protected ArrayList<DeliveryMethod> deliveryMethods;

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
}
