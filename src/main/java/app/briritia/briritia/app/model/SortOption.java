/*
 * Holds a sort order's display name, its SortingType and the checked flag, and can be written to a
 * Parcel and read back. The sorting type travels as its enum ordinal, so writer and reader must
 * share the same SortingType declaration order.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

import shop.api.SortingType;

/**
 * A sort order offered on the sort screen, and whether it is checked.
 */
public final class SortOption implements Parcelable, Serializable {

    private String name;
    private SortingType sortingType;
    private boolean checked;

    public SortOption(String name, SortingType sortingType, boolean checked) {
        this.name = name;
        this.sortingType = sortingType;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public SortingType getSortingType() {
        return sortingType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in SortOption(Parcel) must match this write order.
        dest.writeString(this.name);
        // A null type is written as -1; otherwise the ordinal is written, so the third constant
        // goes as 2 and comes back as SortingType.values()[2].
        dest.writeInt(this.sortingType == null ? -1 : this.sortingType.ordinal());
        // The flag travels as one byte, 1 for checked and 0 for unchecked.
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }

    public SortOption(Parcel in) {
        this.name = in.readString();
        int sorting = in.readInt();
        // The -1 marker restores null; any other value indexes values() and must come from a
        // matching write.
        this.sortingType = sorting == -1 ? null : SortingType.values()[sorting];
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SortOption> CREATOR = new Parcelable.Creator<SortOption>() {
        @Override
        public SortOption createFromParcel(Parcel source) {
            return new SortOption(source);
        }

        @Override
        public SortOption[] newArray(int size) {
            return new SortOption[size];
        }
    };
}
