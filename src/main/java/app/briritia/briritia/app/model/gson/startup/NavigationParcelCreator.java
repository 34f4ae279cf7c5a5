/*
 * Parcel creator that rebuilds a BottomBar through its Parcel constructor; newArray returns a
 * null-filled array of the requested size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class NavigationParcelCreator implements Parcelable.Creator {

    @Override
    public BottomBar createFromParcel(Parcel source) {
        return new BottomBar(source);
    }

    @Override
    public BottomBar[] newArray(int size) {
        return new BottomBar[size];
    }
}
