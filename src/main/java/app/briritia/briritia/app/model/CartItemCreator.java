/*
 * Rebuilds CartItem objects through its Parcel constructor and allocates CartItem arrays; used as
 * CartItem.CREATOR.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CartItemCreator
    implements Parcelable.Creator
{
    public CartItem createFromParcel(Parcel in) {
        return new CartItem(in);
    }

    public CartItem[] newArray(int size) {
        return new CartItem[size];
    }
}
