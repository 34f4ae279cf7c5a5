/*
 * Parcelable creator for ImageBlockConfig that calls its Parcel constructor; newArray returns an
 * array of the given size filled with nulls.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageBlockCreator implements Parcelable.Creator<ImageBlockConfig> {

    @Override
    public ImageBlockConfig createFromParcel(Parcel parcel) {
        return new ImageBlockConfig(parcel);
    }

    @Override
    public ImageBlockConfig[] newArray(int size) {
        return new ImageBlockConfig[size];
    }

}
