/*
 * Parcelable creator for DynamicLinkConfig that calls its Parcel constructor; newArray returns an
 * array of the given size filled with nulls.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class DynamicLinkConfigCreator implements Parcelable.Creator<DynamicLinkConfig> {

    @Override
    public DynamicLinkConfig createFromParcel(Parcel parcel) {
        return new DynamicLinkConfig(parcel);
    }

    @Override
    public DynamicLinkConfig[] newArray(int size) {
        return new DynamicLinkConfig[size];
    }

}
