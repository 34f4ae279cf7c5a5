/*
 * Lets Android rebuild OrderSummary objects: createFromParcel delegates to OrderSummary's Parcel
 * constructor, and newArray returns an array of nulls of the requested size.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderSummaryCreator implements Parcelable.Creator<app.briritia.briritia.app.model.gson.usermanagement.OrderSummary> {
   public app.briritia.briritia.app.model.gson.usermanagement.OrderSummary createFromParcel(Parcel parcel) {
      return new OrderSummary(parcel);
   }

   public app.briritia.briritia.app.model.gson.usermanagement.OrderSummary[] newArray(int size) {
      return new OrderSummary[size];
   }
}
