/*
 * Parcelable creator for HomepageConfig that rebuilds it through HomepageConfig's Parcel
 * constructor; newArray gives a null-filled array of the given size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class StartupBlockCreator implements Parcelable.Creator<HomepageConfig> {

    @Override
    public HomepageConfig createFromParcel(Parcel parcel) {
        return new HomepageConfig(parcel);
    }

    @Override
    public HomepageConfig[] newArray(int size) {
        return new HomepageConfig[size];
    }

}
