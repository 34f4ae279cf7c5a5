/*
 * Parcel creator that rebuilds a ContentJson through its Parcel constructor; newArray returns a
 * null-filled array of the requested size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator {

    @Override
    public ContentJson createFromParcel(Parcel source) {
        return new ContentJson(source);
    }

    @Override
    public ContentJson[] newArray(int size) {
        return new ContentJson[size];
    }
}
