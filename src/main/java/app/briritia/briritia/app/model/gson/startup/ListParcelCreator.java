/*
 * Parcel creator that rebuilds a ListData through its Parcel constructor; newArray returns a
 * null-filled array of the requested size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListParcelCreator implements Parcelable.Creator {

    @Override
    public ListData createFromParcel(Parcel source) {
        return new ListData(source);
    }

    @Override
    public ListData[] newArray(int size) {
        return new ListData[size];
    }
}
