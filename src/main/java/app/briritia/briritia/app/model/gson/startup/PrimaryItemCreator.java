/*
 * Parcelable creator that rebuilds Region objects through Region's Parcel constructor and
 * allocates Region arrays of the given size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrimaryItemCreator implements Parcelable.Creator {
    @Override
    public Region createFromParcel(Parcel source) {
        return new Region(source);
    }

    @Override
    public Region[] newArray(int size) {
        return new Region[size];
    }
}
