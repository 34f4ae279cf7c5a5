/*
 * Serves where a Parcelable.Creator for ConfirmationPageConfig is needed. createFromParcel leaves
 * all reading to the class's Parcel constructor, and newArray returns an array of null slots of
 * the requested size.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ConfirmationPageConfig from a Parcel through its Parcel constructor.
 */
public final class ConfirmationPageCreator implements Parcelable.Creator<ConfirmationPageConfig> {

    @Override
    public ConfirmationPageConfig createFromParcel(Parcel parcel) {
        return new ConfirmationPageConfig(parcel);
    }

    @Override
    public ConfirmationPageConfig[] newArray(int size) {
        return new ConfirmationPageConfig[size];
    }
}
