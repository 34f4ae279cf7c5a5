/*
 * A base filter with a type, numeric id and name, parceled in that order; subclasses append their
 * own fields after these. Equality, hashing and ordering go by id, and equality also requires the
 * same runtime class.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Filter implements Parcelable, Serializable, Comparable {
    protected FilterType filterType;
    protected long id;
    protected String name;

    public static final Parcelable.Creator<Filter> CREATOR = new FilterCreator();

    public Filter(FilterType filterType, long id, String name) {
        this.filterType = filterType;
        this.id = id;
        this.name = name;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public long getId() {
        return id;
    }

    /**
     * A null name reads as an empty string, so callers never need a null check.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1 and read back as null. Other types are stored by ordinal,
        // so reordering FilterType constants changes how stored values decode.
        dest.writeInt(this.filterType == null ? -1 : this.filterType.ordinal());
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    public Filter(Parcel in) {
        int tmpFilterType = in.readInt();
        this.filterType = tmpFilterType == -1 ? null : FilterType.values()[tmpFilterType];
        this.id = in.readLong();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Filter filter = (Filter) o;
        return id == filter.id;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }

    @Override
    public int compareTo(Object o) {
       // Orders by id ascending; the cast throws ClassCastException if the argument is not a
       // Filter.
       return Long.compare(id, ((Filter) o).id);
    }
}
