package app.cachehelper;

import android.os.Parcel;
import android.os.Parcelable;

import app.briritia.briritia.app.model.PriceFilter;

import java.util.ArrayList;

/**
 * The choices on the filter screen: the category filters, the price filter and the other filters
 * (each a BrandFilter group with its values).
 */
public final class FilterResult implements Parcelable {

    public ArrayList categories;
    public PriceFilter priceFilter;
    public ArrayList filters;

    public FilterResult(ArrayList categories, PriceFilter priceFilter, ArrayList filters) {
        this.categories = categories;
        this.priceFilter = priceFilter;
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in FilterResult(Parcel) must match this write order.
        dest.writeList(this.categories);
        dest.writeParcelable(this.priceFilter, flags);
        dest.writeList(this.filters);
    }

    public FilterResult(Parcel in) {
        this.categories = in.readArrayList(FilterResult.class.getClassLoader());
        this.priceFilter = in.readParcelable(PriceFilter.class.getClassLoader());
        this.filters = in.readArrayList(FilterResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<FilterResult> CREATOR = new Parcelable.Creator<FilterResult>() {
        @Override
        public FilterResult createFromParcel(Parcel source) {
            return new FilterResult(source);
        }

        @Override
        public FilterResult[] newArray(int size) {
            return new FilterResult[size];
        }
    };
}
