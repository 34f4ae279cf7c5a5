/*
 * Rebuilds PriceFilter objects from a Parcel and allocates PriceFilter arrays; used as
 * PriceFilter.CREATOR.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PriceFilterCreator
    implements Parcelable.Creator
{
    public PriceFilter createFromParcel(Parcel in) {
        return new PriceFilter(in);
    }

    public PriceFilter[] newArray(int size) {
        return new PriceFilter[size];
    }
}
