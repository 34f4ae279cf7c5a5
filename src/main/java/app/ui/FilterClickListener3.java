/*
 * Click listener for the top-level filter screen, acting on the FilterActivity held as the
 * fragment's listener. Mode 1 resets the filters, and what that reset does depends on the ordinal
 * of the activity's pageType. Mode 0 and every other mode go back.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.PriceFilter;
import app.cachehelper.FilterCache;
import app.filter.task.MultiFilterTask;

public final class FilterClickListener3 implements View.OnClickListener {
    public final FilterTopLevelFragment fragment;
    public final int mode;

    public FilterClickListener3(FilterTopLevelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity activity;
        FilterCache filterCache;
        PriceFilter price;
        Long catId;

        switch(mode) {
            case 0:
                ((FilterActivity) fragment.listener).onBackPressed();
                break;
            case 1:
                activity = (FilterActivity) fragment.listener;
                // Ordinal 0 keeps the chosen category, resets price and filter ids, and reruns the
                // overview task. Ordinal 1 clears every selection and reloads the filters. Other
                // ordinals do nothing.
                switch (activity.pageType.ordinal()) {
                    case 0:
                        // reset the price range to the cached bounds of the current category
                        price = activity.selectedValues;
                        filterCache = com.bumptech.glide.f_2.i();
                        Filter category = activity.selectedCategory;
                        if (category == null) {
                            catId = -1L;
                        } else {
                            catId = category.getId();
                        }
                        // With no category selected, the price bounds are looked up under -1L;
                        // with category 42 selected, they are looked up under 42.
                        price.resetPrice((Double[]) filterCache.pricesByCategory.get(catId));
                        // Here the id set is cleared in place, whereas the ordinal 1 branch sets
                        // it to null.
                        activity.selectedFilterIds.clear();
                        Filter category2 = activity.selectedCategory;
                        // Unlike the price lookup, the task gets null rather than -1 when no
                        // category is selected.
                        Long catId2 = category2 != null ? Long.valueOf(category2.getId()) : null;
                        MultiFilterTask task = new MultiFilterTask(catId2, null, null, activity.overviewCallback, 0);

                        // The task is stored on the activity before it is executed, so the
                        // activity keeps a reference to the running task.
                        activity.overviewTask = task;
                        activity.overviewTask.execute(new Void[0]);

                        break;
                    case 1:
                        // Every selection field is cleared before loadFilters runs, so the reload
                        // starts with no category, values or product ids.
                        activity.categoryId = -1L;
                        activity.selectedFilters = null;
                        activity.selectedValues = null;
                        activity.selectedFilterGroups = null;
                        activity.productIds = null;
                        activity.selectedCategory = null;
                        activity.selectedFilterIds = null;
                        com.bumptech.glide.f_2.b();
                        activity.loadFilters();
                        break;
                }
                break;
            default:
                ((FilterActivity) fragment.listener).onBackPressed();
        }

    }
}
