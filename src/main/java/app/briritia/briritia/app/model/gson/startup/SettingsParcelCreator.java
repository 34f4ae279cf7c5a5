package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Startup through its Parcel constructor. newArray returns an array of nulls of the
 * requested size.
 */
public final class SettingsParcelCreator implements Parcelable.Creator {

    @Override
    public Startup createFromParcel(Parcel source) {
        return new Startup(source);
    }

    @Override
    public Startup[] newArray(int size) {
        return new Startup[size];
    }
}
