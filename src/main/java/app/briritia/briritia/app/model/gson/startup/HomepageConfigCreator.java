/*
 * Android's Parcel machinery calls createFromParcel to turn each stored HomepageConfig back into
 * an object, and newArray to allocate an all-null array of them.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds HomepageConfig from a Parcel through its Parcel constructor.
 */
public final class HomepageConfigCreator implements Parcelable.Creator<HomepageConfig> {

    @Override
    public HomepageConfig createFromParcel(Parcel parcel) {
        return new HomepageConfig(parcel);
    }

    @Override
    public HomepageConfig[] newArray(int size) {
        return new HomepageConfig[size];
    }
}
