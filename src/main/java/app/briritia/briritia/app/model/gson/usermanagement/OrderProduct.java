/*
 * Represents one product line of an order, decoded by Gson and moved through a Parcel in a fixed
 * field order. Its identity is the pair of product id and variant id: equals and hashCode ignore
 * name, quantity, prices and images. The price is held with and without VAT, and
 * getPriceRespectVat selects one of the two by the app-wide VAT mode.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

import app.briritia.briritia.app.model.gson.startup.TaxMode;

import com.google.gson.annotations.SerializedName;

import app.core.AppConfigHelper;

import java.util.Objects;

import java.io.Serializable;

public final class OrderProduct implements Parcelable, Serializable {
   public static final Creator<app.briritia.briritia.app.model.gson.usermanagement.OrderProduct> CREATOR = new OrderProductCreator();
   private long id;
   private String name;
   private String brand;

   @SerializedName("img")
   private String imgUrl;

   @SerializedName("img_s")
   private String imgUrlSmall;

   private ProductVariant variant;
   private int quantity;
   private double price;

   @SerializedName("price_ex")
   private double priceEx;

   @SerializedName("taxrate")
   private double taxRate;

   /**
    * Reads fields in the order writeToParcel writes them; the variant is read with
    * ProductVariant's class loader and comes back null when a null variant was written.
    */
   public OrderProduct(Parcel in) {
      this.id = in.readLong();
      this.name = in.readString();
      this.brand = in.readString();
      this.imgUrl = in.readString();
      this.imgUrlSmall = in.readString();
      this.variant = (ProductVariant)in.readParcelable(ProductVariant.class.getClassLoader());
      this.quantity = in.readInt();
      this.price = in.readDouble();
      this.priceEx = in.readDouble();
      this.taxRate = in.readDouble();
   }

   /**
    * Two lines are equal when their ids match and their variant ids match, a missing variant
    * counting as a null id. For example, id 7 with variant 3 equals id 7 with variant 3 whatever
    * the quantities, and id 7 with no variant equals another id 7 with no variant but not id 7
    * with variant 3.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && OrderProduct.class == obj.getClass()) {
         app.briritia.briritia.app.model.gson.usermanagement.OrderProduct other = (app.briritia.briritia.app.model.gson.usermanagement.OrderProduct)obj;
         boolean result;
         if (this.id == other.id) {
            Long variantId;
            if (this.variant == null) {
               variantId = null;
            } else {
               variantId = this.variant.getId();
            }

            Long otherVariantId;
            if (other.variant == null) {
               otherVariantId = null;
            } else {
               otherVariantId = other.variant.getId();
            }

            if (Objects.equals(variantId, otherVariantId)) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      } else {
         return false;
      }
   }

   public String getBrand() {
      return this.brand;
   }

   public long getId() {
      return this.id;
   }

   public String getImgUrl() {
      return this.imgUrl;
   }

   public String getImgUrlSmall() {
      return this.imgUrlSmall;
   }

   public String getName() {
      return this.name;
   }

   public double getPriceExclVat() {
      return this.priceEx;
   }

   public double getPriceInclVat() {
      return this.price;
   }

   /**
    * Returns the inclusive price under INCL_VAT, the exclusive price under EXCL_VAT and 0.0 for
    * any other mode, resolving the mode on each call.
    */
   public double getPriceRespectVat() {
      if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
         return this.getPriceInclVat();
      } else {
         return AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT ? this.getPriceExclVat() : 0.0D;
      }
   }

   public int getQuantity() {
      return this.quantity;
   }

   public double getTaxRate() {
      return this.taxRate;
   }

   public ProductVariant getVariant() {
      return this.variant;
   }

   /**
    * Hashes the same id and variant id that equals compares, with a missing variant contributing
    * null, so equal lines share a hash code.
    */
   public int hashCode() {
      Object[] values = new Object[2];
      values[0] = this.id;
      Long variantId;
      if (this.variant == null) {
         variantId = null;
      } else {
         variantId = this.variant.getId();
      }

      values[1] = variantId;
      return Objects.hash(values);
   }

   /**
    * An id of 0, the long default when no id is set, marks the product unavailable; any non-zero
    * id counts as available.
    */
   public boolean isAvailable() {
      return this.id != 0L;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
      dest.writeString(this.name);
      dest.writeString(this.brand);
      dest.writeString(this.imgUrl);
      dest.writeString(this.imgUrlSmall);
      dest.writeParcelable(this.variant, flags);
      dest.writeInt(this.quantity);
      dest.writeDouble(this.price);
      dest.writeDouble(this.priceEx);
      dest.writeDouble(this.taxRate);
   }
}
