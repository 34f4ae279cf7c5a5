/*
 * Rebuilds base Filter objects from a Parcel and allocates Filter arrays; used as Filter.CREATOR.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterCreator
    implements Parcelable.Creator
{
    public Filter createFromParcel(Parcel in) {
        return new Filter(in);
    }

    public Filter[] newArray(int size) {
        return new Filter[size];
    }
}
