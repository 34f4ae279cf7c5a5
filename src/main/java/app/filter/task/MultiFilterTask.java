/*
 * Runs one of two background jobs for the filter screen, chosen by mode. Mode 0 computes the
 * product ids that match a category, a set of filter value ids and a price range, shows them, and
 * then starts a mode 1 task with the activity's current selections. Any other mode builds the
 * regular filter groups from f_2.n(). Each value in those groups gets the products it would match,
 * and the groups are trimmed and ordered. That result is loaded into the activity, and category
 * and price filters are built only when f_2.l() or f_2.m() is null. The host is cast to FilterHost
 * in mode 0 and to CallbackHolder otherwise, so it must match the mode.
 */
package app.filter.task;

import android.os.AsyncTask;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.FilterType;
import app.briritia.briritia.app.model.PriceFilter;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import callback.CallbackHolder;
import app.filter.FilterHost;

import app.layout.SortComparator;

import app.cachehelper.FilterCache;
import app.cachehelper.FilterResult;

import app.ui.FilterTopLevelFragment;

import app.checkout.Logger2;

import ab.CompatUtils;

import helpers.LongArrayUtils;

import catalog.ProductFilter;
import catalog.ProductFilterValue;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class MultiFilterTask extends AsyncTask<Void, Void, Object> {
    
    /**
     * 0 selects the product-filtering path; every other value selects the filter-refresh path in
     * each callback.
     */
    public final int mode;
    
    public final Long selectedId;
    public final Long[] selectedIds;
    public final Double[] priceRange;
    /**
     * Kept as Object because its type depends on mode: the callbacks cast it to FilterHost for
     * mode 0 and to CallbackHolder for every other mode.
     */
    public final Object host;
    
    public MultiFilterTask(final Long categoryId,
                           final Long[] filterIds,
                           final Double[] priceRange,
                           final Object host,
                           final int mode) {
        this.mode = mode;
        this.selectedId = categoryId;
        this.selectedIds = filterIds;
        this.priceRange = priceRange;
        this.host = host;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final Object doInBackground(Void... params) {
        switch (mode) {
            case 0:
                // The mode 0 result is the id set from CompatUtils.filterProductIds, which
                // onPostExecute casts back to LinkedHashSet.
                return !isCancelled()
                    ? CompatUtils.filterProductIds(selectedId, selectedIds, priceRange)
                    : null;
            
            default: {
                if (isCancelled()) {
                    return null;
                }
                
                // A null id array is treated as empty, so counts use only the category and price
                // range and nothing is marked selected.
                final Long[] filteredIds = selectedIds != null ? selectedIds : new Long[0];
                
                final LinkedHashMap<BrandFilter, LinkedHashSet<BrandFilter>> result = new LinkedHashMap<>();
                
                for (final ProductFilter productFilter : (ArrayList<ProductFilter>) f_2.n()) {
                    final BrandFilter brandFilter = new BrandFilter(FilterType.REGULAR, productFilter.getId(), productFilter.getName());
                    // Product filters that produce an equal key share one subfilter set instead of
                    // replacing it.
                    if (result.get(brandFilter) == null) {
                        result.put(brandFilter, new LinkedHashSet<>());
                    }
                    
                    for (final ProductFilterValue value : productFilter.getProductFilterValues()) {
                        final LinkedHashSet<BrandFilter> subfilters = result.get(brandFilter);
                        final long valueId = value.getId();
                        final String valueName = value.getName();
                        
                        // Counts for a value are taken as if it replaced the values already selected in the same filter
                        Long[] ids = filteredIds;
                        // Every occurrence of each of this filter's values is removed from ids.
                        // For example, ids [5,7,5,9] with filter values {5,6} become [7,9].
                        for (final ProductFilterValue other : productFilter.getProductFilterValues()) {
                            if (LongArrayUtils.indexOf(0, Long.valueOf(other.getId()), ids) != -1) {
                                final Long otherId = other.getId();
                                final BitSet matches = new BitSet();
                                int index;
                                // Each search starts just after the previous hit, and each hit's
                                // position is recorded in the bit set. With [5,7,5,9] and 5, bits
                                // 0 and 2 are set.
                                for (int i = 0; i < ids.length; i = index + 1) {
                                    index = LongArrayUtils.indexOf(i, otherId, ids);
                                    if (index == -1) {
                                        break;
                                    }
                                    matches.set(index);
                                }
                                
                                final Long[] remaining = new Long[ids.length - matches.cardinality()];
                                int target = 0;
                                int start = 0;
                                // Copies the runs between set bits. With bits 0 and 2: start 0
                                // gives an empty run and moves to 1; the next bit, 2, copies
                                // ids[1]; start moves to 3, no bit follows, and the tail copies
                                // ids[3].
                                while (true) {
                                    final int next = matches.nextSetBit(start);
                                    if (next == -1) {
                                        break;
                                    }
                                    final int count = next - start;
                                    if (count > 0) {
                                        System.arraycopy(ids, start, remaining, target, count);
                                        target += count;
                                    }
                                    start = matches.nextClearBit(next);
                                }
                                final int rest = ids.length - start;
                                if (rest > 0) {
                                    System.arraycopy(ids, start, remaining, target, rest);
                                }
                                ids = remaining;
                            }
                        }
                        
                        // The value itself is appended, so its count covers the selections in
                        // other filters plus this one value.
                        final Long[] extendedIds = new Long[ids.length + 1];
                        System.arraycopy(ids, 0, extendedIds, 0, ids.length);
                        extendedIds[extendedIds.length - 1] = valueId;
                        
                        // The id set is attached to the subfilter, and the checks below read its
                        // count through getNumberOfFilteredProducts.
                        final LinkedHashSet<Long> set = CompatUtils.filterProductIds(selectedId, extendedIds, priceRange);
                        
                        subfilters.add(new BrandFilter(FilterType.REGULAR, valueId, valueName, null, set));
                    }
                }
                
                final ArrayList<BrandFilter> filterList = new ArrayList<>();
                
                for (final Map.Entry<BrandFilter, LinkedHashSet<BrandFilter>> entry : result.entrySet()) {
                    // Groups with no values are skipped before any selection is applied.
                    if (entry.getValue().isEmpty()) {
                        continue;
                    }
                    
                    for (final BrandFilter subfilter : entry.getValue()) {
                        if (LongArrayUtils.indexOf(0, Long.valueOf(subfilter.getId()), filteredIds) != -1) {
                            subfilter.setSelected(true);
                        }
                    }
                    
                    // Only selected values and values that still match products are shown
                    final ArrayList<BrandFilter> visibleSubfilters = new ArrayList<>();
                    for (final BrandFilter subfilter : entry.getValue()) {
                        if (!subfilter.isSelected() && subfilter.getNumberOfFilteredProducts() <= 0) {
                            continue;
                        }
                        visibleSubfilters.add(subfilter);
                    }
                    
                    final BrandFilter filter = new BrandFilter(entry.getKey().getFilterType(),
                                entry.getKey().getId(),
                                entry.getKey().getName(),
                                visibleSubfilters,
                                null);
                    
                    // A group is dropped when it has no matching products and no selected value,
                    // so a group with a selection stays visible even at zero.
                    if (filter.getTotalNumberOfFilteredProducts() <= 0 && !filter.hasSelectedSubfilters()) {
                        continue;
                    }
                    
                    filterList.add(filter);
                }
                
                // The groups are ordered by SortComparator before their values are reordered.
                Collections.sort(filterList, new SortComparator(3));
                
                ArrayList<BrandFilter> selected;
                ArrayList<BrandFilter> filtered;
                ArrayList<BrandFilter> notFiltered;
                
                // Each group's values are regrouped as selected, then values with matches, then
                // the rest, keeping the existing order within each bucket.
                for (BrandFilter brandFilter1 : filterList) {
                    selected = new ArrayList<>();
                    filtered = new ArrayList<>();
                    notFiltered = new ArrayList<>();
                    
                    for (BrandFilter subfilter : brandFilter1.getSubFilters()) {
                        if (subfilter.isSelected()) {
                            selected.add(subfilter);
                        } else if (subfilter.getNumberOfFilteredProducts() > 0) {
                            filtered.add(subfilter);
                        } else {
                            notFiltered.add(subfilter);
                        }
                    }
                    
                    final ArrayList<BrandFilter> newSubfilters = new ArrayList<>();
                    newSubfilters.addAll(selected);
                    newSubfilters.addAll(filtered);
                    newSubfilters.addAll(notFiltered);
                    
                    brandFilter1.setSubFilters(newSubfilters);
                }
                
                return filterList;
            }
        }
    }
    
    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                // Mode 0 shows the filtering message; other modes show the refresh message.
                super.onPreExecute();
                ((FilterActivity) ((FilterHost) host).activity).showProgress(e_2.f(R.string.filtering));
                break;
            
            default:
                super.onPreExecute();
                ((FilterActivity) ((CallbackHolder) host).fragment).showProgress(e_2.f(R.string.refresh_filters));
                break;
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void onPostExecute(final Object value) {
        switch (mode) {
            case 0: {
                final LinkedHashSet set = (LinkedHashSet) value;
                
                super.onPostExecute(set);
                
                final FilterActivity activity = (FilterActivity) ((FilterHost) host).activity;
                // The matched ids become the activity's productIds and are passed to f_2.T; the
                // fragment count below is the length of this array.
                f_2.T(activity.productIds = LongArrayUtils.toPrimitive((Long[]) set.toArray(new Long[0])));
                activity.replaceFragment(FilterTopLevelFragment.newInstance(activity.pageType,
                            e_2.f(R.string.filters_title),
                            CompatUtils.createCategoryEntry(activity.pageType, activity.selectedFilters),
                            activity.selectedValues,
                            activity.selectedFilterGroups,
                            activity.productIds.length));
                activity.hideProgress();
                
                // Refresh the filter counts for the new product selection
                final Long[] filterIds = (Long[]) activity.selectedFilterIds.toArray(new Long[0]);
                final CategoryFilter selectedCategory = activity.selectedCategory;
                // No selected category gives a null category id for the follow-up task.
                final Long categoryId = selectedCategory != null ? Long.valueOf(selectedCategory.getId()) : null;
                final Double[] currentValue = activity.selectedValues.getCurrentValue();
                (activity.searchTask = new MultiFilterTask(categoryId, filterIds, currentValue, activity.searchCallback, 1)).execute();
                break;
            }
            
            default: {
                final ArrayList list = (ArrayList) value;

                super.onPostExecute(list);

                final FilterActivity activity = (FilterActivity) ((CallbackHolder) host).fragment;
                // Stored first, so when the block below is skipped the fragment still receives the
                // new groups.
                activity.selectedFilterGroups = list;
                
                // Categories, price and product ids are rebuilt only when f_2.l() or f_2.m() is
                // null; otherwise the activity keeps its current values.
                if (f_2.l() == null || f_2.m() == null) {
                    final ArrayList categories = CompatUtils.flattenCategories(0, f_2.o().getCategories());
                    PriceFilter priceFilter = null;
                    
                    // Select the current category, or the last one when it is not found
                    int i = 0;
                    // With category ids [3,8,12], category 8 selects index 1, while 99 falls
                    // through to index 2. An empty list skips the loop and leaves priceFilter
                    // null.
                    while (i < categories.size()) {
                        if (((CategoryFilter) categories.get(i)).getId() != activity.categoryId && i != categories.size() - 1) {
                            i++;
                            continue;
                        }
                        ((CategoryFilter) categories.get(i)).setSelected(true);
                        final String title = e_2.f(R.string.price);
                        final FilterCache cache = f_2.i();
                        final Long id = ((CategoryFilter) categories.get(i)).getId();
                        // The price range is looked up for the category that was actually
                        // selected, which may be the fallback one.
                        final Double[] range = (Double[]) cache.pricesByCategory.get(id);
                        priceFilter = new PriceFilter(title, range);
                        break;
                    }
                    
                    f_2.S(new FilterResult(categories, priceFilter, list));
                    // As in the brand task, the activity fields are taken from f_2.l() after the S
                    // call.
                    final FilterResult filterResult = f_2.l();
                    activity.selectedFilters = filterResult.categories;
                    activity.selectedValues = filterResult.priceFilter;
                    activity.selectedFilterGroups = filterResult.filters;
                    
                    final FilterCache cache = f_2.i();
                    final Long categoryId = activity.categoryId;
                    // Product ids are looked up by the activity's category id, not by the fallback
                    // category; a missing entry gives an empty array.
                    final LinkedHashSet productIds = (LinkedHashSet) cache.filteredIdsByCategory.get(categoryId);
                    if (productIds != null) {
                        activity.productIds = LongArrayUtils.toPrimitive((Long[]) productIds.toArray(new Long[0]));
                    } else {
                        activity.productIds = new long[0];
                    }
                    f_2.T(activity.productIds);
                    activity.selectedCategory = FilterActivity.findSelectedCategory(activity.selectedFilters);
                    activity.selectedFilterIds = FilterActivity.collectSelectedFilterIds(activity.selectedFilterGroups);
                }
                
                activity.replaceFragment(FilterTopLevelFragment.newInstance(activity.pageType,
                            e_2.f(R.string.filters_title),
                            CompatUtils.createCategoryEntry(activity.pageType, activity.selectedFilters),
                            activity.selectedValues,
                            activity.selectedFilterGroups,
                            activity.productIds.length));
                activity.hideProgress();
                break;
            }
        }
    }
    
    @Override
    public final void onCancelled() {
        switch (mode) {
            case 0:
                // Cancelling either mode clears the progress indicator through the same host cast
                // used in onPreExecute.
                super.onCancelled();
                Logger2.log();
                ((FilterActivity) ((FilterHost) host).activity).hideProgress();
                break;
            
            default:
                super.onCancelled();
                Logger2.log();
                ((FilterActivity) ((CallbackHolder) host).fragment).hideProgress();
                break;
        }
    }
}
