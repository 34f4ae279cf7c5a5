/*
 * Parcelable creator that rebuilds StartupItem objects through StartupItem's Parcel constructor
 * and allocates StartupItem arrays of the requested size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class HomeItemCreator implements Parcelable.Creator {
    @Override
    public StartupItem createFromParcel(Parcel source) {
        return new StartupItem(source);
    }

    @Override
    public StartupItem[] newArray(int size) {
        return new StartupItem[size];
    }
}
