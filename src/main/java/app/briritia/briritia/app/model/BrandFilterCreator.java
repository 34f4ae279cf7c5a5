/*
 * Rebuilds BrandFilter objects from a Parcel and allocates BrandFilter arrays for Android's
 * Parcelable machinery.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BrandFilterCreator
    implements Parcelable.Creator
{
    public BrandFilter createFromParcel(Parcel in) {
        return new BrandFilter(in);
    }

    public BrandFilter[] newArray(int size) {
        return new BrandFilter[size];
    }
}
