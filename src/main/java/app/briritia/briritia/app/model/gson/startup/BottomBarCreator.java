/*
 * Parcelable creator that rebuilds a BottomBar through its Parcel constructor; newArray returns an
 * array of the requested size holding only nulls.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class BottomBarCreator implements Parcelable.Creator<BottomBar> {

    @Override
    public BottomBar createFromParcel(Parcel parcel) {
        return new BottomBar(parcel);
    }

    @Override
    public BottomBar[] newArray(int size) {
        return new BottomBar[size];
    }

}
