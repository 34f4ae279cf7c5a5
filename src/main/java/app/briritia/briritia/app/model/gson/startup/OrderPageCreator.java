/*
 * Android's Parcel machinery calls createFromParcel to turn each stored OrderPageConfig back into
 * an object, and newArray to allocate an all-null array of them.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds OrderPageConfig from a Parcel through its Parcel constructor.
 */
public final class OrderPageCreator implements Parcelable.Creator<OrderPageConfig> {

    @Override
    public OrderPageConfig createFromParcel(Parcel parcel) {
        return new OrderPageConfig(parcel);
    }

    @Override
    public OrderPageConfig[] newArray(int size) {
        return new OrderPageConfig[size];
    }
}
