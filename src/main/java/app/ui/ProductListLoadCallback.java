/*
 * Handles one page of product results for a ProductListFragment, listing a category when type is 0
 * and a brand otherwise. Canceled calls are ignored; any other outcome clears productsLoading,
 * then either posts a removal task to productsRecycler when products are already loaded or updates
 * the loader at once. Failures go to the category or brand failure handler with this request's id,
 * page, page size and sorting. On success the paging fields on the fragment are updated
 * immediately, and the body is handed to a ResponseRunnable posted after the removal task.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import ab.CompatUtils;
import app.checkout.Logger2;
import tasks.ResponseRunnable;
import catalog.ProductSearchResponse;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import shop.api.SortingType;
import analytics.AnalyticsLogger;
import com.bumptech.glide.e_2;
import views.ViewUtils;

public final class ProductListLoadCallback implements ApiCallback {

    /**
     * 0 selects the category branch and its RemoveLastItemTask; any other value selects the brand
     * branch and DeferredItemRemover.
     */
    public final int type;
    public final ProductListFragment fragment;
    public final Context context;
    public final long id;
    /**
     * page, pageSize and filter describe this request and are passed back to the failure handlers;
     * pageSize also decides when the list counts as finished.
     */
    public final int page;
    public final int pageSize;
    public final SortingType filter;

    public ProductListLoadCallback(ProductListFragment fragment, Context context, long id, int page, int pageSize, SortingType filter, int type) {
        this.type = type;
        this.fragment = fragment;
        this.context = context;
        this.id = id;
        this.page = page;
        this.pageSize = pageSize;
        this.filter = filter;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        switch (this.type) {
            case 0:
                if (!call.isCanceled()) {
                    ViewUtils.reportError(t, t);
                    this.fragment.productsLoading = false;
                    // With products already loaded the change is posted to the list view; with
                    // none, the loader visibility is updated right away.
                    if (!this.fragment.loadedProducts.isEmpty()) {
                        this.fragment.productsRecycler.post(new RemoveLastItemTask(this, 1));
                    } else {
                        ProductListFragment.updateLoaderVisibility(this.fragment);
                    }
                    // A null message array leaves the choice of text to the failure handler.
                    ProductListFragment.showCategoryFailure(this.fragment, this.context, this.id, this.page, this.pageSize, this.filter, null);
                    return;
                }
                return;
            default:
                if (!call.isCanceled()) {
                    ViewUtils.reportError(t, t);
                    this.fragment.productsLoading = false;
                    if (!this.fragment.loadedProducts.isEmpty()) {
                        this.fragment.productsRecycler.post(new DeferredItemRemover(this, 0));
                    } else {
                        ProductListFragment.updateLoaderVisibility(this.fragment);
                    }
                    ProductListFragment.showBrandFailure(this.fragment, this.context, this.id, this.page, this.pageSize, this.filter, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        switch (this.type) {
            case 0:
                if (!call.isCanceled()) {
                    response.isSuccessful();
                    Logger2.flush();
                    this.fragment.productsLoading = false;
                    if (!this.fragment.loadedProducts.isEmpty()) {
                        // Posted before the ResponseRunnable below on the same view, so it runs
                        // first.
                        this.fragment.productsRecycler.post(new RemoveLastItemTask(this, 0));
                    } else {
                        ProductListFragment.updateLoaderVisibility(this.fragment);
                    }
                    if (!response.isSuccessful() || response.body == null) {
                        ProductListFragment.showCategoryFailure(this.fragment, this.context, this.id, this.page, this.pageSize, this.filter,
                                CompatUtils.loadConfig(response, e_2.f(R.string.error_loading_data_text)).getErrorMessage());
                        return;
                    }
                    // view_item_list is logged once per fragment; isFirebaseEventSent stops later
                    // pages from logging it again.
                    if (!this.fragment.isFirebaseEventSent) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_category", String.valueOf(this.id));
                        bundle.putString("item_category_name", ((ProductSearchResponse) response.body).getCategoryName());
                        AnalyticsLogger.logEvent(this.context, "view_item_list", bundle);
                        this.fragment.isFirebaseEventSent = true;
                    }
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) response.body;
                    // Paging example: pageSize 20, offset 40, 12 products returned: offset becomes
                    // 52 and the list is finished because 12 < 20; a full page of 20 leaves it
                    // open.
                    this.fragment.productsLoadingOffset += productSearchResponse.getProducts().size();
                    this.fragment.productsListFinished = productSearchResponse.getProducts().size() < this.pageSize;
                    // Adds the new products to loadedProducts as it stands now, before any posted
                    // task has run.
                    this.fragment.loadedProductsListSize = productSearchResponse.getProducts().size() + this.fragment.loadedProducts.size();
                    this.fragment.productsRecycler.post(new ResponseRunnable(this, 4, response));
                    return;
                }
                return;
            default:
                if (!call.isCanceled()) {
                    response.isSuccessful();
                    Logger2.flush();
                    this.fragment.productsLoading = false;
                    if (!this.fragment.loadedProducts.isEmpty()) {
                        this.fragment.productsRecycler.post(new DeferredItemRemover(this, 1));
                    } else {
                        ProductListFragment.updateLoaderVisibility(this.fragment);
                    }
                    if (!response.isSuccessful() || response.body == null) {
                        String[] displayError = CompatUtils.loadConfig(response, e_2.f(R.string.error_loading_data_text)).getErrorMessage();
                        ProductListFragment.showBrandFailure(this.fragment, this.context, this.id, this.page, this.pageSize, this.filter, displayError);
                        return;
                    }
                    if (!this.fragment.isFirebaseEventSent) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_brand", String.valueOf(this.id));
                        // The brand branch logs item_brand and the brand name instead of the
                        // category keys.
                        bundle.putString("item_brand_name", ((ProductSearchResponse) response.body).getBrandName());
                        AnalyticsLogger.logEvent(this.context, "view_item_list", bundle);
                        this.fragment.isFirebaseEventSent = true;
                    }
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) response.body;
                    this.fragment.productsLoadingOffset += productSearchResponse.getProducts().size();
                    this.fragment.productsListFinished = productSearchResponse.getProducts().size() < this.pageSize;
                    this.fragment.loadedProductsListSize = productSearchResponse.getProducts().size() + this.fragment.loadedProducts.size();
                    // The brand name is also copied to the host, cast to MainActivity.
                    this.fragment.loadedBrandName = productSearchResponse.getBrandName();
                    ((MainActivity) this.fragment.host).loadedBrandName = this.fragment.loadedBrandName;
                    this.fragment.productsRecycler.post(new ResponseRunnable(this, 5, response));
                    return;
                }
                return;
        }
    }
}
