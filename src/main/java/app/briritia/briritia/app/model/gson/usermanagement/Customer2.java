/*
 * Carries a customer's id and identifier, filled by Gson from the customerid and
 * customeridentifier keys, and moves both through a Parcel, with CREATOR rebuilding instances.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Customer2 implements Parcelable, Serializable {
   public static final Creator<app.briritia.briritia.app.model.gson.usermanagement.Customer2> CREATOR = new CustomerCreator();

   @SerializedName("customerid")
   private String customerId;

   @SerializedName("customeridentifier")
   private String customerIdentifier;


   /**
    * Reads id and then identifier, the order writeToParcel writes them; swapping either side
    * exchanges the two values.
    */
   public Customer2(Parcel in)
   {
      this.customerId = in.readString();
      this.customerIdentifier = in.readString();
   }


   public String getCustomerId()
   {
      return this.customerId;
   }


   public String getCustomerIdentifier()
   {
      return this.customerIdentifier;
   }


   public int describeContents()
   {
      return 0;
   }


   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeString(this.customerId);
      dest.writeString(this.customerIdentifier);
   }
}
