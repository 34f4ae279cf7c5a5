/*
 * Handles one page of products requested for ProductListFragment. On any non-canceled result it
 * clears the loading flag, then either posts a ProductListUpdateTask or updates the loader when no
 * products are loaded yet. A successful page advances the paging offset, records the expected list
 * size and hands the response to a ProductFilterTask posted to the recycler's message queue. Any
 * failure goes to showProductIdsFailure with the same request arguments.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import app.briritia.briritia.R;

import app.checkout.Logger2;

import ab.CompatUtils;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import views.ViewUtils;

import shop.api.SortingType;

import analytics.AnalyticsLogger;

import java.util.ArrayList;

public final class ProductListCallback implements ApiCallback {

  public final ProductListFragment fragment;
  public final Context context;
  /**
   * The whole id list being paged through; its length decides when paging ends.
   */
  public final long[] itemIds;
  public final int index;
  public final int pageSize;
  public final SortingType filter;
  public final Long categoryId;
  public final Boolean flag;

  public ProductListCallback(ProductListFragment fragment, Context context, long[] itemIds, int index, int pageSize, SortingType filter, Long categoryId, Boolean flag) {
    this.fragment = fragment;
    this.context = context;
    this.itemIds = itemIds;
    this.index = index;
    this.pageSize = pageSize;
    this.filter = filter;
    this.categoryId = categoryId;
    this.flag = flag;
  }

  @Override
  public void onResponse(ApiCall call, ApiResponse response) {
    if (call.isCanceled()) {
      return;
    }

    response.isSuccessful();
    Logger2.log();

    ProductListFragment fragment = this.fragment;

    fragment.productsLoading = false;

    if (!fragment.loadedProducts.isEmpty()) {
      fragment.productsRecycler.post(new ProductListUpdateTask(this, 1));
    } else {
      ProductListFragment.updateLoaderVisibility(fragment);
    }

    Object body = response.body;
    if (response.isSuccessful() && body != null) {

      ArrayList<?> products = (ArrayList<?>) body;

      // analytics: view item list event, sent once
      if (!fragment.isFirebaseEventSent && categoryId != null) {
        Bundle params = new Bundle();
        params.putString("item_category", String.valueOf(categoryId.longValue()));
        params.putString("item_category_name", fragment.toolbarTitle);

        AnalyticsLogger.logEvent(context, "view_item_list", params);
        fragment.isFirebaseEventSent = true;
      }

      // Example: 45 ids and pageSize 20 give offsets 20, 40 and 60; only the third page makes 60
      // >= 45 true and marks the list finished.
      fragment.productsListFinished = (fragment.productsLoadingOffset += pageSize) >= itemIds.length;
      // Computed before ProductFilterTask runs, as the current count plus this page's size.
      fragment.loadedProductsListSize = fragment.loadedProducts.size() + products.size();

      fragment.productsRecycler.post(new ProductFilterTask(this, flag, pageSize, index, itemIds, response));
    } else {
      ProductListFragment.showProductIdsFailure(fragment, context, itemIds, index, pageSize, filter, categoryId, flag, CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).getErrorMessage());
    }
  }

  @Override
  public void onFailure(ApiCall call, Throwable throwable) {
    if (call.isCanceled()) {
      return;
    }

    ViewUtils.logError(throwable, throwable);

    fragment.productsLoading = false;
    if (!fragment.loadedProducts.isEmpty()) {
      fragment.productsRecycler.post(new ProductListUpdateTask(this, 0));
    } else {
      ProductListFragment.updateLoaderVisibility(fragment);
    }

    // A transport failure passes a null message.
    ProductListFragment.showProductIdsFailure(fragment, context, itemIds, index, pageSize, filter, categoryId, flag, null);
  }
}
