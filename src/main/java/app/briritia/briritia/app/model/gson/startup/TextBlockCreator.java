/*
 * Parcelable creator for TextBlock that calls its Parcel constructor; newArray returns an array of
 * the requested size with null entries.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextBlockCreator implements Parcelable.Creator<TextBlock> {

    @Override
    public TextBlock createFromParcel(Parcel parcel) {
        return new TextBlock(parcel);
    }

    @Override
    public TextBlock[] newArray(int size) {
        return new TextBlock[size];
    }

}
