/*
 * Parcelable creator that rebuilds Country objects through Country's Parcel constructor and
 * allocates Country arrays of the given size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecondaryItemCreator implements Parcelable.Creator {
    @Override
    public Country createFromParcel(Parcel source) {
        return new Country(source);
    }

    @Override
    public Country[] newArray(int size) {
        return new Country[size];
    }
}
