package com.google.android.gms.internal.measurement;

/**
 * R8-merged lambda class of the app, which the renaming put in this package. kind says which
 * lambda an instance is; u and t are what it captured. Kind 10 (SplashFragment's font request:
 * u = the fragment, t = the font level) and the two-argument form (a layout node's children:
 * t = the vector, u = the observer of its changes) only carry their values. Kind 7 is the price
 * filter row's range listener (u = the PriceRangeHolder, t = its FilterListAdapter). Kind 9 is
 * the link callback of the description dialog (u = the DescriptionFragment, t = its Context).
 */
public final class o4_2 implements range.RangeBar.OnRangeChangedListener, android.webkit.ValueCallback<String> {
    public final int kind;
    public final Object u;
    public final Object t;

    public o4_2(Object u, Object t, int kind) {
        this.kind = kind;
        this.u = u;
        this.t = t;
    }

    public o4_2(Object t, Object u) {
        this.kind = -1;
        this.t = t;
        this.u = u;
    }

    /**
     * Kind 7: a thumb of the price range bar moved. The row's PriceFilter takes the chosen range,
     * and the row's label shows it rounded to whole amounts, as the adapter binds it.
     */
    @Override
    public final void onRangeChanged(range.RangeBar view, double min, double max, boolean isFromUser) {
        if (kind != 7) {
            return;
        }
        app.ui.adapter.PriceRangeHolder holder = (app.ui.adapter.PriceRangeHolder) u;
        app.ui.adapter.FilterListAdapter adapter = (app.ui.adapter.FilterListAdapter) t;
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        app.briritia.briritia.app.model.PriceFilter priceFilter = (app.briritia.briritia.app.model.PriceFilter) adapter.items.get(position);
        priceFilter.setCurrentMinValue(min);
        priceFilter.setCurrentMaxValue(max);
        holder.selectedRangeTitle.setText(String.format("%s - %s",
                format.PriceFormatter.format(java.math.BigDecimal.valueOf(min).setScale(0, 4).doubleValue()),
                format.PriceFormatter.format(java.math.BigDecimal.valueOf(max).setScale(0, 4).doubleValue())));
    }

    /**
     * Kind 7: the user let go of a thumb of the price range bar. The filter page works out again
     * what the new price range leaves, as when the values of a filter change: an overview
     * recomputes its matching products, a search asks the shop for the filters of its results.
     */
    @Override
    public final void onStopTrackingTouch(range.RangeBar view, boolean isLeft) {
        if (kind != 7) {
            return;
        }
        app.ui.FilterTopLevelFragment fragment = (app.ui.FilterTopLevelFragment) ((app.ui.adapter.FilterListAdapter) t).filteredOrListener;
        app.briritia.briritia.app.activity.FilterActivity activity = (app.briritia.briritia.app.activity.FilterActivity) fragment.listener;
        if (activity == null || fragment.priceFilter == null) {
            return;
        }
        activity.selectedValues = fragment.priceFilter;
        Long[] filterIds = activity.selectedFilterIds == null ? new Long[0] : activity.selectedFilterIds.toArray(new Long[0]);
        Long categoryId = activity.selectedCategory != null ? Long.valueOf(activity.selectedCategory.getId()) : null;
        if (activity.pageType == app.ui.PageType.OVERVIEW) {
            activity.overviewTask = new app.filter.task.MultiFilterTask(categoryId, filterIds,
                    activity.selectedValues.getCurrentValue(), activity.overviewCallback, 0);
            activity.overviewTask.execute();
        } else if (activity.pageType == app.ui.PageType.SEARCH) {
            activity.loadSearchFilters(activity.searchInput, false, filterIds.length == 0 ? null : filterIds[0],
                    categoryId, activity.selectedValues.getCurrentValue());
        }
    }

    /**
     * Kind 9: a link in the description was tapped. The shop is asked for the product of the URL
     * (dimmed progress meanwhile); ResponseHandler kind 5 opens the product, or else the URL in a
     * custom tab. Offline, a toast says there is no connection.
     */
    @Override
    public final void onReceiveValue(String url) {
        if (kind != 9) {
            return;
        }
        app.ui.DescriptionFragment fragment = (app.ui.DescriptionFragment) u;
        if (!app.briritia.briritia.ApptonizeApplication.instance.isNetworkConnected()) {
            views.ViewUtils.showToast(app.briritia.briritia.R.string.snackbar_no_connection, (android.content.Context) t);
            return;
        }
        if (fragment.progressBar != null && fragment.progressBar.getVisibility() != android.view.View.VISIBLE) {
            fragment.progressBarBackground.setVisibility(android.view.View.VISIBLE);
            fragment.progressBar.setVisibility(android.view.View.VISIBLE);
        }
        fragment.loadingTask = app.data.AppUtils.createApiService(0, false).getProductByUrl(url);
        fragment.loadingTask.enqueue(new app.ui.ResponseHandler(fragment, 5, url));
    }
}
