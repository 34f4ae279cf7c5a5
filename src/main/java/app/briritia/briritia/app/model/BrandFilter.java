package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A filter group (a product filter or the brands) with its values as sub filters, or one value
 * with the ids of the products it would leave. Equality is Filter's: class and id.
 */
public final class BrandFilter extends Filter {

    private ArrayList<BrandFilter> subFilters;
    private LinkedHashSet<Long> filteredProductsIds;
    private boolean selected;

    public static final Parcelable.Creator<BrandFilter> CREATOR = new BrandFilterCreator();

    public BrandFilter(FilterType filterType, long id, String name) {
        super(filterType, id, name);
    }

    public BrandFilter(FilterType filterType, long id, String name,
                       ArrayList<BrandFilter> subFilters, LinkedHashSet<Long> filteredProductsIds) {
        super(filterType, id, name);
        this.subFilters = subFilters;
        this.filteredProductsIds = filteredProductsIds;
    }

    public ArrayList<BrandFilter> getSubFilters() {
        return subFilters;
    }

    public void setSubFilters(ArrayList<BrandFilter> subFilters) {
        this.subFilters = subFilters;
    }

    public LinkedHashSet<Long> getFilteredProductsIds() {
        return filteredProductsIds;
    }

    /**
     * The number of products this value leaves; 0 without ids.
     */
    public int getNumberOfFilteredProducts() {
        return filteredProductsIds == null ? 0 : filteredProductsIds.size();
    }

    /**
     * The number of distinct products that the values of this group leave together.
     */
    public int getTotalNumberOfFilteredProducts() {
        LinkedHashSet<Long> ids = new LinkedHashSet<>();
        if (subFilters != null) {
            for (BrandFilter subFilter : subFilters) {
                if (subFilter.filteredProductsIds != null) {
                    ids.addAll(subFilter.filteredProductsIds);
                }
            }
        }
        return ids.size();
    }

    public boolean hasSelectedSubfilters() {
        if (subFilters != null) {
            for (BrandFilter subFilter : subFilters) {
                if (subFilter.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Parent fields first, then the sub filters, the product ids and the flag, in the order the
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.subFilters);
        dest.writeSerializable(this.filteredProductsIds);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public BrandFilter(Parcel in) {
        super(in);
        this.subFilters = in.createTypedArrayList(CREATOR);
        this.filteredProductsIds = (LinkedHashSet<Long>) in.readSerializable();
        this.selected = in.readByte() != 0;
    }
}
