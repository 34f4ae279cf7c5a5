/*
 * Parcelable creator for ContentBlockList that delegates to its Parcel constructor, which reads
 * fields in the order writeToParcel wrote them.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentBlockListCreator implements Parcelable.Creator<ContentBlockList> {

    @Override
    public ContentBlockList createFromParcel(Parcel parcel) {
        return new ContentBlockList(parcel);
    }

    @Override
    public ContentBlockList[] newArray(int size) {
        return new ContentBlockList[size];
    }

}
