/*
 * Models one order as decoded by Gson, with its addresses, product lines, VAT breakdown and status
 * strings held as received. Each monetary amount is stored twice, including and excluding VAT, and
 * the RespectVat getters pick one of each pair from the app-wide mode returned by
 * AppConfigHelper.resolveVatMode. Payment and shipping statuses stay raw strings and are matched
 * to PaymentStatus or ShippingStatus only when the Parsed getters run. The Parcel constructor and
 * writeToParcel move all twenty fields in one shared order, nesting Address2, OrderProduct and
 * TaxAmount through their own Parcelable support.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

import app.briritia.briritia.app.model.gson.startup.TaxMode;

import com.google.gson.annotations.SerializedName;

import app.core.AppConfigHelper;

import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;

import java.io.Serializable;
import java.util.ArrayList;

public final class Order implements Parcelable, Serializable {
   public static final Creator<app.briritia.briritia.app.model.gson.usermanagement.Order> CREATOR = new OrderCreator();
   private String id;

   @SerializedName("date_add")
   private String dateAdd;

   @SerializedName("ordernumber")
   private String orderNumber;

   @SerializedName("billingaddress")
   private app.briritia.briritia.app.model.gson.usermanagement.Address2 billingAddress;

   @SerializedName("deliveryaddress")
   private Address2 deliveryAddress;

   private ArrayList<OrderProduct> products;

   /**
    * Unsuffixed amount fields hold the VAT-inclusive figure and the _ex fields the VAT-exclusive
    * one, as the InclVat and ExclVat getters show.
    */
   @SerializedName("deliverycosts")
   private double deliveryCosts;

   @SerializedName("deliverycosts_ex")
   private double deliveryCostsEx;

   @SerializedName("discountamount")
   private double discountAmount;

   @SerializedName("disctounamount_ex")
   private double discountAmountEx;

   @SerializedName("subtotalamount")
   private double subtotalAmount;

   @SerializedName("subtotalamount_ex")
   private double subtotalAmountEx;

   @SerializedName("totalamount")
   private double totalAmount;

   @SerializedName("totalamount_ex")
   private double totalAmountEx;

   @SerializedName("taxamounts")
   private ArrayList<TaxAmount> taxAmounts;

   @SerializedName("paymentstatus")
   private String paymentStatus;

   @SerializedName("paymentdetails")
   private String paymentDetails;

   @SerializedName("shippingstatus")
   private String shippingStatus;

   @SerializedName("usercomments")
   private String userComments;

   @SerializedName("paymenturl")
   private String paymentUrl;

   /**
    * Reads fields in exactly the order writeToParcel writes them. The addresses need Address2's
    * class loader because readParcelable looks up the stored class name, and both lists are
    * rebuilt through their element type's CREATOR.
    */
   public Order(Parcel in) {
      this.id = in.readString();
      this.dateAdd = in.readString();
      this.orderNumber = in.readString();
      this.billingAddress = (Address2)in.readParcelable(Address2.class.getClassLoader());
      this.deliveryAddress = (Address2)in.readParcelable(Address2.class.getClassLoader());
      this.products = in.createTypedArrayList(OrderProduct.CREATOR);
      this.deliveryCosts = in.readDouble();
      this.deliveryCostsEx = in.readDouble();
      this.discountAmount = in.readDouble();
      this.discountAmountEx = in.readDouble();
      this.subtotalAmount = in.readDouble();
      this.subtotalAmountEx = in.readDouble();
      this.totalAmount = in.readDouble();
      this.totalAmountEx = in.readDouble();
      this.taxAmounts = in.createTypedArrayList(TaxAmount.CREATOR);
      this.paymentStatus = in.readString();
      this.paymentDetails = in.readString();
      this.shippingStatus = in.readString();
      this.userComments = in.readString();
      this.paymentUrl = in.readString();
   }

   public int describeContents() {
      return 0;
   }

   public Address2 getBillingAddress() {
      return this.billingAddress;
   }

   public String getDateAdd() {
      return this.dateAdd;
   }

   public Address2 getDeliveryAddress() {
      return this.deliveryAddress;
   }

   public double getDeliveryCostsExclVat() {
      return this.deliveryCostsEx;
   }

   public double getDeliveryCostsInclVat() {
      return this.deliveryCosts;
   }

   /**
    * Returns the inclusive figure in INCL_VAT mode, the exclusive one in EXCL_VAT mode and 0.0 for
    * any other mode; for example, deliveryCosts 12.10 and deliveryCostsEx 10.00 give 12.10, 10.00
    * or 0.0. The mode is resolved afresh on each call, up to twice.
    */
   public double getDeliveryCostsRespectVat() {
      if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
         return this.getDeliveryCostsInclVat();
      } else {
         return AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT ? this.getDeliveryCostsExclVat() : 0.0D;
      }
   }

   public double getDiscountAmountExclVat() {
      return this.discountAmountEx;
   }

   public double getDiscountAmountInclVat() {
      return this.discountAmount;
   }

   /**
    * Uses the same mode choice as delivery costs: the inclusive discount for INCL_VAT, the
    * exclusive one for EXCL_VAT, otherwise 0.0.
    */
   public double getDiscountAmountRespectVat() {
      if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
         return this.getDiscountAmountInclVat();
      } else {
         return AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT ? this.getDiscountAmountExclVat() : 0.0D;
      }
   }

   public String getId() {
      return this.id;
   }

   public String getOrderNumber() {
      return this.orderNumber;
   }

   public String getPaymentDetails() {
      return this.paymentDetails;
   }

   public String getPaymentStatus() {
      return this.paymentStatus;
   }

   /**
    * Trims the stored string and compares it case-insensitively with each constant's value(), so "
    * Paid " maps to PAID. Returns null when the string is null, blank or matches no constant, so
    * callers must handle null.
    */
   public PaymentStatus getPaymentStatusParsed() {
      if (this.paymentStatus != null && !this.paymentStatus.trim().isEmpty()) {
         PaymentStatus[] statuses = PaymentStatus.values();
         int count = statuses.length;

         for(int index = 0; index < count; ++index) {
            PaymentStatus status = statuses[index];
            if (this.paymentStatus.trim().equalsIgnoreCase(status.value())) {
               return status;
            }
         }
      }

      return null;
   }

   public String getPaymentUrl() {
      return this.paymentUrl;
   }

   public ArrayList<app.briritia.briritia.app.model.gson.usermanagement.OrderProduct> getProducts() {
      return this.products;
   }

   public String getShippingStatus() {
      return this.shippingStatus;
   }

   /**
    * Matches the same way as the payment status: "NotShipped" yields NOTSHIPPED, while null, blank
    * or unknown strings give null.
    */
   public ShippingStatus getShippingStatusParsed() {
      if (this.shippingStatus != null && !this.shippingStatus.trim().isEmpty()) {
         ShippingStatus[] statuses = ShippingStatus.values();
         int count = statuses.length;

         for(int index = 0; index < count; ++index) {
            ShippingStatus status = statuses[index];
            if (this.shippingStatus.trim().equalsIgnoreCase(status.value())) {
               return status;
            }
         }
      }

      return null;
   }

   public double getSubtotalAmountExclVat() {
      return this.subtotalAmountEx;
   }

   public double getSubtotalAmountInclVat() {
      return this.subtotalAmount;
   }

   /**
    * Picks the subtotal for the current VAT mode; a mode that is neither INCL_VAT nor EXCL_VAT
    * yields 0.0 rather than either figure.
    */
   public double getSubtotalAmountRespectVat() {
      if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
         return this.getSubtotalAmountInclVat();
      } else {
         return AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT ? this.getSubtotalAmountExclVat() : 0.0D;
      }
   }

   public ArrayList<TaxAmount> getTaxAmounts() {
      return this.taxAmounts;
   }

   public double getTotalAmountExclVat() {
      return this.totalAmountEx;
   }

   public double getTotalAmountInclVat() {
      return this.totalAmount;
   }

   /**
    * Picks the total the same way, so totalAmount 121.00 with totalAmountEx 100.00 shows 121.00 in
    * INCL_VAT mode and 100.00 in EXCL_VAT mode.
    */
   public double getTotalAmountRespectVat() {
      if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
         return this.getTotalAmountInclVat();
      } else {
         return AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT ? this.getTotalAmountExclVat() : 0.0D;
      }
   }

   public String getUserComments() {
      return this.userComments;
   }

   /**
    * Writes in the order the Parcel constructor reads. writeParcelable stores each address's class
    * name before its fields, while writeTypedList writes a count and then each element without a
    * class name, which is why reading back needs the element CREATOR.
    */
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.dateAdd);
      dest.writeString(this.orderNumber);
      dest.writeParcelable(this.billingAddress, flags);
      dest.writeParcelable(this.deliveryAddress, flags);
      dest.writeTypedList(this.products);
      dest.writeDouble(this.deliveryCosts);
      dest.writeDouble(this.deliveryCostsEx);
      dest.writeDouble(this.discountAmount);
      dest.writeDouble(this.discountAmountEx);
      dest.writeDouble(this.subtotalAmount);
      dest.writeDouble(this.subtotalAmountEx);
      dest.writeDouble(this.totalAmount);
      dest.writeDouble(this.totalAmountEx);
      dest.writeTypedList(this.taxAmounts);
      dest.writeString(this.paymentStatus);
      dest.writeString(this.paymentDetails);
      dest.writeString(this.shippingStatus);
      dest.writeString(this.userComments);
      dest.writeString(this.paymentUrl);
   }
}
