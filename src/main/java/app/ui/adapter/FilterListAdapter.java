/*
 * Serves three different RecyclerView lists from one adapter; the constructor sets the list type:
 * country picker (type 0), filter list (type 1) or region picker (type 2). For countries and
 * regions, the constructor copies the source list into a second list. filter(String) rebuilds that
 * copy by prefix match, and the row count, ids and binding all read the copy, so the source list
 * stays intact. For filters, count and binding read items directly, and c() maps each Filter's
 * type to a view type that k() uses to choose a summary row or a price range row. The two Object
 * fields mean different things for each type, so every access casts according to type.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.VectorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import format.PriceFormatter;
import views.ViewUtils;
import app.listeners.CountryItemClickListener;
import app.listeners.FilterItemClickListener;
import listener.ProductListView;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.PriceFilter;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.Region;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class FilterListAdapter extends k2.h0_2 {

    // 0: countries, 1: filters, 2: regions
    public final int type;

    /**
     * The full source list: for filters it is the list shown; for countries and regions it is the
     * list that filter(String) searches.
     */
    public final ArrayList items;

    // Filtered copy of the items for countries and regions, the host callback for filters
    public final Object filteredOrListener;

    // Host callback for countries and regions, the attached RecyclerView for filters
    public Object callbackOrRecyclerView;

    /**
     * Filter lists start with callbackOrRecyclerView null; h() fills it in when the adapter is
     * attached.
     */
    public FilterListAdapter(ArrayList arrayList, FilterItemClickListener filterListView) {
        this.type = 1;
        this.items = arrayList;
        this.filteredOrListener = filterListView;
    }

    /**
     * Starts with the copy equal to the full list, so all countries show until filter(String) is
     * called; a null list throws here, because the ArrayList copy constructor rejects null.
     */
    public FilterListAdapter(ArrayList arrayList, CountryItemClickListener countryListView) {
        this.type = 0;
        this.items = arrayList;
        this.callbackOrRecyclerView = countryListView;
        this.filteredOrListener = new ArrayList(arrayList);
    }

    public FilterListAdapter(ArrayList arrayList, ProductListView productListView) {
        this.type = 2;
        this.items = arrayList;
        this.callbackOrRecyclerView = productListView;
        this.filteredOrListener = new ArrayList(arrayList);
    }

    /**
     * Counts the shown rows: the copy for countries and regions (type 2 falls to the default
     * branch), the source list for filters. A null list gives 0 rows, which can only happen for
     * filters, because the other constructors already copied the list.
     */
    @Override
    public final int a() {
        ArrayList arrayList;
        switch (this.type) {
            case 0:
                arrayList = (ArrayList) this.filteredOrListener;
                break;
            case 1:
                arrayList = this.items;
                break;
            default:
                arrayList = (ArrayList) this.filteredOrListener;
                break;
        }
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final long b(int i10) {
        switch (this.type) {
            case 0:
                return (long) Objects.hash(new Object[]{((Country) ((ArrayList) this.filteredOrListener).get(i10)).getCode()});
            case 2:
                return (long) Objects.hash(new Object[]{((Region) ((ArrayList) this.filteredOrListener).get(i10)).getCode()});
            default:
                return -1L;
        }
    }

    @Override
    public final int c(int i10) {
        switch (this.type) {
            case 1:
                Filter filter = (Filter) this.items.get(i10);
                switch (filter.getFilterType()) {
                    case CATEGORY:
                    case SEARCH_CATEGORY:
                        return 0;
                    case PRICE:
                        return 1;
                    case REGULAR:
                    case SEARCH_BRAND:
                        return 2;
                    default:
                        return -1;
                }
            default:
                return 0;
        }
    }

    @Override
    public final void h(RecyclerView recyclerView) {
        switch (this.type) {
            case 1:
                this.callbackOrRecyclerView = recyclerView;
                return;
            default:
                return;
        }
    }

    @Override
    public final void i(k2.i1_2 baseViewHolder, int i10) {
        String str2;
        VectorDrawable vectorDrawable;
        String name;
        switch (this.type) {
            // Country row: resolves the flag drawable by name from the lowercased country code,
            // for example code DE gives icon_flag_de.
            case 0:
                CountryViewHolder countryViewHolder = (CountryViewHolder) baseViewHolder;
                ImageView imageView = countryViewHolder.flag;
                FilterListAdapter filterListAdapter = countryViewHolder.adapter;
                Country country = (Country) ((ArrayList) filterListAdapter.filteredOrListener).get(i10);
                try {
                    Resources resources = imageView.getContext().getResources();
                    // Locale.ROOT keeps the resource name the same in any device locale.
                    // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws
                    // Resources.NotFoundException; a null code throws NullPointerException. The
                    // catch handles both.
                    vectorDrawable = (VectorDrawable) imageView.getContext().getResources().getDrawable(resources.getIdentifier("@drawable/icon_flag_" + country.getCode().toLowerCase(java.util.Locale.ROOT), "drawable", imageView.getContext().getPackageName())).mutate();
                } catch (Resources.NotFoundException | NullPointerException e10) {
                    // A missing flag is reported to Crashlytics and printed, and then the row
                    // shows the unknown-flag drawable instead of failing.
                    FirebaseCrashlytics.getInstance().recordException(e10);
                    e10.printStackTrace();
                    Context context = imageView.getContext();
                    Object lock = w0.h_2.a;
                    vectorDrawable = (VectorDrawable) w0.b_2.b(context, R.drawable.icon_flag__unknown).mutate();
                }
                imageView.setImageDrawable(vectorDrawable);
                countryViewHolder.name.setText(country.getName());
                return;
            case 1:
                // Filter rows: a view type of 0 or 2 skips this block and falls through to the
                // shared summary binding below.
                int itemViewType = c(i10);
                if (itemViewType != 0) {
                    if (itemViewType == 1) {
                        PriceRangeHolder priceRangeHolder = (PriceRangeHolder) baseViewHolder;
                        FilterListAdapter filterListAdapter2 = priceRangeHolder.adapter;
                        PriceFilter priceFilter = (PriceFilter) filterListAdapter2.items.get(i10);
                        String name2 = priceFilter.getName();
                        priceRangeHolder.title.setText(name2);
                        // setScale(0, 4) rounds half up to a whole number for the label, so 12.5
                        // shows as 13 and 12.49 as 12.
                        BigDecimal scale = BigDecimal.valueOf(priceFilter.getCurrentMinValue()).setScale(0, 4);
                        String format = PriceFormatter.format(scale.doubleValue());
                        BigDecimal scale2 = BigDecimal.valueOf(priceFilter.getCurrentMaxValue()).setScale(0, 4);
                        priceRangeHolder.selectedRangeTitle.setText(String.format("%s - %s", new Object[]{format, PriceFormatter.format(scale2.doubleValue())}));
                        // The bar's bounds are rounded half up to two decimals, for example 9.995
                        // becomes 10.00.
                        BigDecimal scale3 = BigDecimal.valueOf(priceFilter.getMinValue()).setScale(2, 4);
                        BigDecimal scale4 = BigDecimal.valueOf(priceFilter.getMaxValue()).setScale(2, 4);
                        priceRangeHolder.rangeBar.setRange(scale3.doubleValue(), scale4.doubleValue(), 1.0d, 1);
                        // The bar's selection keeps two decimals while the label above uses whole
                        // numbers, so the two can show slightly different values.
                        double doubleValue = BigDecimal.valueOf(priceFilter.getCurrentMinValue()).setScale(2, 4).doubleValue();
                        double doubleValue2 = BigDecimal.valueOf(priceFilter.getCurrentMaxValue()).setScale(2, 4).doubleValue();
                        priceRangeHolder.rangeBar.setSelectedRange(doubleValue, doubleValue2);
                        return;
                    } else if (itemViewType != 2) {
                        return;
                    }
                }
                // Category rows (view type 0) and brand rows (view type 2) share one holder, which
                // has a title and a summary of the selected sub filters.
                SelectedItemsViewHolder selectedItemsViewHolder = (SelectedItemsViewHolder) baseViewHolder;
                FilterListAdapter filterListAdapter3 = selectedItemsViewHolder.adapter;
                int itemViewType2 = c(i10);
                TextView textView = selectedItemsViewHolder.selectedItems;
                TextView textView2 = selectedItemsViewHolder.title;
                if (itemViewType2 == 0) {
                    CategoryFilter categoryFilter = (CategoryFilter) filterListAdapter3.items.get(i10);
                    textView2.setText(categoryFilter.getName());
                    // Shows the first selected sub filter
                    if (categoryFilter.getSubFilters() != null && !categoryFilter.getSubFilters().isEmpty()) {
                        Iterator<CategoryFilter> it = categoryFilter.getSubFilters().iterator();
                        while (true) {
                            if (it.hasNext()) {
                                CategoryFilter next = it.next();
                                if (next.isSelected()) {
                                    name = next.getName();
                                    str2 = name;
                                    break;
                                }
                            } else {
                                // No selected sub filter, or a null or empty sub filter list,
                                // leaves the summary empty.
                                str2 = "";
                                break;
                            }
                        }
                    } else {
                        str2 = "";
                    }
                    textView.setText(str2);
                } else if (itemViewType2 == 2) {
                    BrandFilter brandFilter = (BrandFilter) filterListAdapter3.items.get(i10);
                    textView2.setText(brandFilter.getName());
                    StringBuilder sb2 = new StringBuilder();
                    for (BrandFilter next2 : brandFilter.getSubFilters()) {
                        if (next2.isSelected()) {
                            // The first name is added without a separator; every later name is
                            // added with ", " in front.
                            if (sb2.length() == 0) {
                                name = next2.getName();
                            } else {
                                name = String.format(", %s", new Object[]{next2.getName()});
                            }
                            sb2.append(name);
                        }
                    }
                    textView.setText(sb2.toString());
                }
                return;
            default:
                // Region rows show the region name from the filtered copy, the same list that a()
                // counts.
                NameViewHolder nameViewHolder = (NameViewHolder) baseViewHolder;
                ArrayList arrayList = (ArrayList) nameViewHolder.adapter.filteredOrListener;
                nameViewHolder.nameText.setText(((Region) arrayList.get(i10)).getName());
                return;
        }
    }

    @Override
    public final k2.i1_2 k(RecyclerView recyclerView, int i10) {
        switch (this.type) {
            case 0:
                return new CountryViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_country, recyclerView, false));
            case 1:
                if (i10 == 0 || i10 == 2) {
                    return new SelectedItemsViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_filter_top_level, recyclerView, false));
                }
                if (i10 != 1) {
                    return null;
                }
                return new PriceRangeHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_filter_rangebar, recyclerView, false));
            default:
                return new NameViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_region, recyclerView, false));
        }
    }

    /**
     * Rebuilds the shown copy in place from the full list and then calls d(). A query that is
     * empty or only whitespace restores the full list; otherwise the untrimmed query is matched
     * case-insensitively as a prefix.
     */
    public final void filter(String str) {
        int i10 = this.type;
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = (ArrayList) this.filteredOrListener;
        switch (i10) {
            case 0:
                arrayList2.clear();
                if (!str.trim().isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Country country = (Country) it.next();
                        // Countries match on the start of the name only, so "sw" keeps every name
                        // that begins with Sw in any letter case.
                        if (country.getName().toLowerCase().startsWith(str.toLowerCase())) {
                            arrayList2.add(country);
                        }
                    }
                } else {
                    arrayList2.addAll(arrayList);
                }
                d();
                return;
            default:
                arrayList2.clear();
                if (!str.trim().isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Region region = (Region) it2.next();
                        String code = region.getCode();
                        // Regions match on a code prefix first and then on a name prefix; because
                        // of the else, a region that matches both is added only once.
                        if (code.toLowerCase().startsWith(str.toLowerCase())) {
                            arrayList2.add(region);
                        } else {
                            if (region.getName().toLowerCase().startsWith(str.toLowerCase())) {
                                arrayList2.add(region);
                            }
                        }
                    }
                } else {
                    arrayList2.addAll(arrayList);
                }
                d();
                return;
        }
    }
}
