/*
 * Lets Android rebuild OrderProduct objects: createFromParcel delegates to OrderProduct's Parcel
 * constructor and newArray returns an array of nulls of the requested size; Order rebuilds its
 * product list through it.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderProductCreator implements Parcelable.Creator<app.briritia.briritia.app.model.gson.usermanagement.OrderProduct> {
   public app.briritia.briritia.app.model.gson.usermanagement.OrderProduct createFromParcel(Parcel parcel) {
      return new OrderProduct(parcel);
   }

   public app.briritia.briritia.app.model.gson.usermanagement.OrderProduct[] newArray(int size) {
      return new OrderProduct[size];
   }
}
