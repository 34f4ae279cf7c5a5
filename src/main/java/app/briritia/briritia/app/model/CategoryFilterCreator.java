/*
 * Rebuilds CategoryFilter nodes, including their subtrees, from a Parcel and allocates arrays;
 * used as CategoryFilter.CREATOR.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CategoryFilterCreator
    implements Parcelable.Creator
{
    public CategoryFilter createFromParcel(Parcel in) {
        return new CategoryFilter(in);
    }

    public CategoryFilter[] newArray(int size) {
        return new CategoryFilter[size];
    }
}
