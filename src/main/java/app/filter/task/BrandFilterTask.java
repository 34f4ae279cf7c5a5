/*
 * Builds the brand filter group for the filter screen in the background and then loads it into the
 * host's FilterActivity. doInBackground puts every brand from f_2.j() under one group, takes each
 * brand's display name from the BrandTitle entries of f_2.w(), and marks as selected the brands
 * whose ids are in selectedIds. onPreExecute shows a progress message. onPostExecute stores the
 * group list and either builds fresh category and price filters or reuses the activity's current
 * ones. It passes them through f_2.S and f_2.l(), resets the product ids and shows a new
 * FilterTopLevelFragment, and onCancelled hides the progress.
 */
package app.filter.task;

import android.os.AsyncTask;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.FilterType;
import app.briritia.briritia.app.model.PriceFilter;
import app.briritia.briritia.app.model.gson.startup.BrandTitle;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import helpers.LongArrayUtils;

import entity.BrandItem;

import app.checkout.Logger2;

import app.cachehelper.FilterResult;

import app.ui.FilterTopLevelFragment;

import filters.BrandFilterHost;

import ab.CompatUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class BrandFilterTask extends AsyncTask<Void, Void, Object> {
    
    public final Long[] selectedIds;
    public final BrandFilterHost host;
    
    public BrandFilterTask(final Long[] filterIds, final BrandFilterHost host) {
        this.selectedIds = filterIds;
        this.host = host;
    }
    
    @Override
    public final Object doInBackground(Void... params) {
        if (isCancelled()) {
            return null;
        }
        
        // A null id array is treated as empty, so no brand ends up selected.
        final Long[] filteredIds = selectedIds != null ? selectedIds : new Long[0];
        final LinkedHashMap<BrandFilter, LinkedHashSet<BrandFilter>> result = new LinkedHashMap<>();
        
        final Set<Long> brandItems = new HashSet<>();
        
        if (f_2.p().getBrands() != null) {
            for (final BrandItem brand : f_2.p().getBrands()) {
                brandItems.add(brand.getId());
            }
        }

        if (f_2.j().getBrands() != null) {
            // All brands go under this one group key, so the result holds at most one group.
            final BrandFilter brandFilter = new BrandFilter(FilterType.SEARCH_BRAND, -1003L, e_2.f(R.string.brands_menu));
            result.put(brandFilter, new LinkedHashSet<>());
            
            for (final BrandItem brand : f_2.j().getBrands()) {
                final LinkedHashSet<BrandFilter> subfilters = result.get(brandFilter);
                final long brandId = brand.getId();
                // A linear scan over the titles; when no title has a matching id, the subfilter is
                // created with a null name.
                String brandName = null;
                for (final Object item : f_2.w()) {
                    final BrandTitle title = (BrandTitle) item;
                    if (brandId == title.getId()) {
                        brandName = title.getTitle();
                        break;
                    }
                }
                subfilters.add(new BrandFilter(FilterType.SEARCH_BRAND, brandId, brandName, null, null));
            }
        }
        
        final ArrayList<BrandFilter> filterList = new ArrayList<>();
        BrandFilter filter;
        
        for (Map.Entry<BrandFilter, LinkedHashSet<BrandFilter>> entry : result.entrySet()) {
            for (final BrandFilter subfilter : entry.getValue()) {
                // Selection is set on the subfilter objects in place before they are copied into
                // the rebuilt group, so the copy carries the flag.
                if (LongArrayUtils.indexOf(0, Long.valueOf(subfilter.getId()), filteredIds) != -1) {
                    subfilter.setSelected(true);
                }
            }
            
            // When f_2.j().getBrands() is null the map is empty, and the task returns an empty
            // list rather than null.
            if (entry.getValue().isEmpty()) {
                continue;
            }

            // The group is recreated with its subfilters as an ArrayList, keeping the order in
            // which the brands were added.
            filter = new BrandFilter(entry.getKey().getFilterType(), entry.getKey().getId(), entry.getKey().getName(),
                        new ArrayList<>(entry.getValue()), null);
            
            filterList.add(filter);
        }
        
        return filterList;
    }
    
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        ((FilterActivity) host.activity).showProgress(e_2.f(R.string.refresh_filters));
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void onPostExecute(Object value) {
        final ArrayList list = (ArrayList) value;
        super.onPostExecute(list);
        final FilterActivity activity = (FilterActivity) host.activity;
        activity.selectedFilterGroups = list;
        
        // Fresh categories and a fresh price filter are built only when f_2.l() or f_2.m() is
        // null; otherwise the activity's current categories and price filter are reused with the
        // new groups.
        if (f_2.l() == null || f_2.m() == null) {
            final Set<Long> categoryIds = new LinkedHashSet<>();
            if (f_2.j().getProductCategories() != null) {
                for (final BrandItem category : f_2.j().getProductCategories()) {
                    categoryIds.add(category.getId());
                }
            }
            final ArrayList categories = CompatUtils.flattenSearchCategories(0, f_2.B(),
                        LongArrayUtils.toPrimitive(categoryIds.toArray(new Long[0])));
            // The price range runs from the minimum price to the upper bound that
            // CompatUtils.nudgeUpperBound derives from the minimum and maximum.
            final PriceFilter priceFilter = new PriceFilter(e_2.f(R.string.price),
                        new Double[]{Double.valueOf(f_2.j().getMinPrice()),
                        Double.valueOf(CompatUtils.nudgeUpperBound(f_2.j().getMinPrice(), f_2.j().getMaxPrice()))});
            // Only the first category whose id equals the activity's category id is marked
            // selected.
            for (int i = 0; i < categories.size(); i++) {
                if (((CategoryFilter) categories.get(i)).getId() == activity.categoryId) {
                    ((CategoryFilter) categories.get(i)).setSelected(true);
                    break;
                }
            }
            f_2.S(new FilterResult(categories, priceFilter, list));
        } else {
            f_2.S(new FilterResult(activity.selectedFilters, activity.selectedValues, list));
        }
        
        // The activity fields are read back from f_2.l() after the S call, not from the local
        // values built above.
        final FilterResult filterResult = f_2.l();
        activity.selectedFilters = filterResult.categories;
        activity.selectedValues = filterResult.priceFilter;
        activity.selectedFilterGroups = filterResult.filters;
        // The product id list is reset to empty on the activity and passed to f_2.T in one step.
        f_2.T(activity.productIds = new long[0]);
        activity.selectedCategory = FilterActivity.findSelectedCategory(activity.selectedFilters);
        activity.selectedFilterIds = FilterActivity.collectSelectedFilterIds(activity.selectedFilterGroups);
        
        // The fragment's product count comes from f_2.p().getNumberOfProducts(), not from the
        // empty productIds array.
        activity.replaceFragment(FilterTopLevelFragment.newInstance(activity.pageType,
                    e_2.f(R.string.filters_title),
                    CompatUtils.createCategoryEntry(activity.pageType, activity.selectedFilters),
                    activity.selectedValues,
                    activity.selectedFilterGroups,
                    f_2.p().getNumberOfProducts()));
        activity.hideProgress();
    }
    
    @Override
    public final void onCancelled() {
        super.onCancelled();
        // On cancel, onPostExecute does not run, so only the progress indicator is cleared.
        Logger2.log();
        ((FilterActivity) host.activity).hideProgress();
    }
}
