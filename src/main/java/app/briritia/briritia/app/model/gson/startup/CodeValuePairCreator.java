/*
 * Rebuilds CodeValuePair objects from a Parcel through their Parcel constructor and allocates
 * typed arrays for them, serving as CodeValuePair.CREATOR.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeValuePairCreator implements Parcelable.Creator {
    @Override
    public CodeValuePair createFromParcel(Parcel source) {
        return new CodeValuePair(source);
    }

    @Override
    public CodeValuePair[] newArray(int size) {
        return new CodeValuePair[size];
    }
}
