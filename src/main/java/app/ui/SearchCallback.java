/*
 * Receives the result of a product text search for a ProductListFragment page and updates the
 * fragment's paging state. Both outcomes first clear productsLoading, then either post a
 * RemoveLastItemRunnable to the recycler or refresh the loader. Failures go to
 * showTextSearchFailure with the same query values this callback was built with. A usable response
 * is handed to a ResponseRunnable posted to the recycler.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import app.briritia.briritia.R;

import analytics.AnalyticsLogger;
import views.ViewUtils;
import ab.CompatUtils;
import app.checkout.Logger2;
import shop.api.SortingType;

import tasks.ResponseRunnable;

import catalog.ProductSearchResponse;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public final class SearchCallback implements ApiCallback {
    public final ProductListFragment fragment;
    public final Context context;
    /**
     * The query values are kept so a failure can be reported with the exact search that produced
     * it.
     */
    public final String searchTerm;
    public final Long minPrice;
    public final Long maxPrice;
    public final Double[] ratings;
    public final int pageIndex;
    public final int pageSize;
    public final SortingType searchFilter;

    public SearchCallback(
            ProductListFragment fragment,
            Context context,
            String searchTerm,
            Long minPrice,
            Long maxPrice,
            Double[] ratings,
            int pageIndex,
            int pageSize,
            SortingType searchFilter
    ) {
        this.fragment = fragment;
        this.context = context;
        this.searchTerm = searchTerm;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.ratings = ratings;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.searchFilter = searchFilter;
    }

    @Override
    public void onFailure(ApiCall call, Throwable error) {
        if (call.isCanceled()) {
            return;
        }

        ViewUtils.logError(error, error);

        fragment.productsLoading = false;

        // With products already shown, the recycler gets a RemoveLastItemRunnable built with 0
        // here and 1 in onResponse; an empty list only updates the loader visibility.
        if (!fragment.loadedProducts.isEmpty()) {
            fragment.productsRecycler.post(new RemoveLastItemRunnable(this, 0));
        } else {
            ProductListFragment.updateLoaderVisibility(fragment);
        }

        ProductListFragment.showTextSearchFailure(
                fragment,
                context,
                searchTerm,
                minPrice,
                maxPrice,
                ratings,
                pageIndex,
                pageSize,
                searchFilter,
                null
        );
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        if (call.isCanceled()) {
            return;
        }

        response.isSuccessful();
        Logger2.logResponse();
        fragment.productsLoading = false;

        if (!fragment.loadedProducts.isEmpty()) {
            fragment.productsRecycler.post(new RemoveLastItemRunnable(this, 1));
        } else {
            ProductListFragment.updateLoaderVisibility(fragment);
        }

        // A failed status or a null body counts as a failed search, with the text taken from
        // CompatUtils.loadConfig and the data error string.
        if (!response.isSuccessful() ||
                response.body == null
        ) {
            ProductListFragment.showTextSearchFailure(
                    fragment,
                    context,
                    searchTerm,
                    minPrice,
                    maxPrice,
                    ratings,
                    pageIndex,
                    pageSize,
                    searchFilter,
                    CompatUtils.loadConfig(
                            response,
                            com.bumptech.glide.e_2.f(R.string.error_loading_data_text)
                    ).getErrorMessage()
            );
            return;
        }

        // isFirebaseEventSent limits view_search_results to one event per fragment, carrying the
        // term of the first successful search.
        if (!fragment.isFirebaseEventSent) {
            Bundle bundle = new Bundle();
            bundle.putString("search_term", searchTerm);
            AnalyticsLogger.logEvent(context, "view_search_results", bundle);
            fragment.isFirebaseEventSent = true;
        }

        ProductSearchResponse searchResponse = (ProductSearchResponse) response.body;
        // Paging advances by the returned count and ends on a short page: with pageSize 20, 12
        // products add 12 to the offset and mark the list finished, while 20 leave it open.
        fragment.productsLoadingOffset += searchResponse.getProducts().size();
        fragment.productsListFinished = searchResponse.getProducts().size() < pageSize;
        int previousSize = fragment.loadedProducts.size();
        // loadedProducts is not changed here; only the expected size is stored, so 40 shown plus
        // 12 new gives 52, and the response itself goes to the posted runnable.
        fragment.loadedProductsListSize = previousSize + searchResponse.getProducts().size();
        fragment.productsRecycler.post(new ResponseRunnable(this, 7, response));
    }
}
