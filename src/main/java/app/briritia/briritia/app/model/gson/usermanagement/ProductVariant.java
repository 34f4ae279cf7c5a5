/*
 * Holds a product variant's id and name, decoded by Gson and moved through a Parcel; OrderProduct
 * uses only the id when deciding equality and hashing.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ProductVariant implements Parcelable, Serializable {
   public static final Creator<app.briritia.briritia.app.model.gson.usermanagement.ProductVariant> CREATOR = new VariantCreator();
   private long id;
   private String name;

   /**
    * Reads id and then name, the order writeToParcel writes them.
    */
   public ProductVariant(Parcel in) {
      this.id = in.readLong();
      this.name = in.readString();
   }

   public long getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
      dest.writeString(this.name);
   }
}
