/*
 * Lets Android rebuild Customer2 objects: createFromParcel hands the Parcel to Customer2's Parcel
 * constructor, and newArray allocates an array of nulls of the requested size.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomerCreator implements Parcelable.Creator<app.briritia.briritia.app.model.gson.usermanagement.Customer2> {
   public app.briritia.briritia.app.model.gson.usermanagement.Customer2 createFromParcel(Parcel parcel) {
      return new Customer2(parcel);
   }

   public app.briritia.briritia.app.model.gson.usermanagement.Customer2[] newArray(int size) {
      return new Customer2[size];
   }
}
