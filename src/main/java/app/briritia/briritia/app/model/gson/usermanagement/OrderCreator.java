package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Order from a Parcel through its Parcel constructor.
 */
public final class OrderCreator implements Parcelable.Creator<Order> {

    @Override
    public Order createFromParcel(Parcel parcel) {
        return new Order(parcel);
    }

    @Override
    public Order[] newArray(int size) {
        return new Order[size];
    }
}
