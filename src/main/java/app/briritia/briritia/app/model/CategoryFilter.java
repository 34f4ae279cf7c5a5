/*
 * A category filter node that forms a tree. Each node holds its child categories, a selection flag
 * and a root level, on top of the Filter type, id and name. The tree is parceled recursively, with
 * children written after the base fields.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CategoryFilter extends Filter {

    private int rootLevel;
    /**
     * The second constructor keeps this empty list. The first may replace it with null, and the
     * add methods then swap in a new list.
     */
    private ArrayList<CategoryFilter> subCategories = new ArrayList<>();
    private boolean isSelected = false;

    /**
     * Filter equality uses only id and class, so nodes sharing this id compare equal whatever
     * their selection or children.
     */
    public static final long ROOT_ID = -1001;

    public static final Parcelable.Creator<CategoryFilter> CREATOR = new CategoryFilterCreator();

    public CategoryFilter(FilterType filterType, long id, String name,
                          ArrayList<CategoryFilter> subCategories,
                          int rootLevel) {
        super(filterType, id, name);
        this.subCategories = subCategories;
        this.isSelected = false;
        this.rootLevel = rootLevel;
    }

    public CategoryFilter(FilterType filterType, long id, String name,
                          int rootLevel) {
        super(filterType, id, name);
        this.isSelected = false;
        this.rootLevel = rootLevel;
    }

    public int getRootLevel() {
        return rootLevel;
    }

    public void addSubFilter(CategoryFilter subFilter) {
        if (this.subCategories == null) {
            this.subCategories = new ArrayList<CategoryFilter>();
        }
        this.subCategories.add(subFilter);
    }

    public void addSubFilters(ArrayList<CategoryFilter> subFilters) {
        if (this.subCategories == null) {
            this.subCategories = new ArrayList<CategoryFilter>();
        }
        this.subCategories.addAll(subFilters);
    }

    /**
     * May return null when the first constructor was given null and nothing has been added since.
     */
    public ArrayList<CategoryFilter> getSubFilters() {
        return subCategories;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setRootLevel(int rootLevel) {
        this.rootLevel = rootLevel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each child through its own writeToParcel, so the whole subtree is
        // written depth first. The Parcel constructor reads it back with CategoryFilter.CREATOR in
        // the same order.
        dest.writeTypedList(this.subCategories);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rootLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CategoryFilter(Parcel in) {
        super(in);
        this.subCategories = in.createTypedArrayList(CategoryFilter.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.rootLevel = in.readInt();
    }
}
