/*
 * Lets Android rebuild ProductVariant objects: createFromParcel delegates to ProductVariant's
 * Parcel constructor and newArray returns an array of nulls of the requested size; it is used when
 * an OrderProduct reads its variant.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

public final class VariantCreator implements Parcelable.Creator<app.briritia.briritia.app.model.gson.usermanagement.ProductVariant> {
   public app.briritia.briritia.app.model.gson.usermanagement.ProductVariant createFromParcel(Parcel parcel) {
      return new ProductVariant(parcel);
   }

   public app.briritia.briritia.app.model.gson.usermanagement.ProductVariant[] newArray(int size) {
      return new ProductVariant[size];
   }
}
