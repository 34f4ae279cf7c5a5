package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Settings through its Parcel constructor. newArray returns an array of nulls of the
 * requested size.
 */
public final class SettingsParcelCreator implements Parcelable.Creator {

    @Override
    public Settings createFromParcel(Parcel source) {
        return new Settings(source);
    }

    @Override
    public Settings[] newArray(int size) {
        return new Settings[size];
    }
}
