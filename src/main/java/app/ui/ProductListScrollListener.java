/*
 * Triggers the next page load of the product list when the user scrolls near the end of what has
 * been loaded. onLoadMore reads the host fragment's query state and calls the loader that matches
 * host.loadingType, each time asking for 100 items starting at host.productsLoadingOffset. Nothing
 * is requested after a load failure, while a load is running, or once the list is finished, so the
 * host's flags decide when paging stops.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.LongArrayUtils;

import app.util.ArrayMapper;

import paging.LoadMoreListener;

import java.util.Arrays;

public final class ProductListScrollListener extends LoadMoreListener {

    public final ProductListFragment host;
    public final Context context;

    public ProductListScrollListener(ProductListFragment instance, Context context) {
        this.host = instance;
        this.context = context;
    }

    @Override
    public final void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (host.productsLoadingFailed) {
            return;
        }

        // The RecyclerView must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();

        int loadedItemsCount = host.loadedProductsListSize;
        float threshold = 80.0f;
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // With nothing loaded yet there is no end of the list to approach, so no page is
        // requested.
        if (loadedItemsCount == 0) {
            return;
        }

        // Only load the next page once the last visible item is close to the end of the loaded list
        if (loadedItemsCount >= (float) lastVisibleItem + threshold) {
            // With 100 items loaded and item 15 last visible, 100 >= 95 and it returns; at item
            // 25, 100 < 105 and a load proceeds.
            return;
        }

        // Each branch also checks productsLoading and productsListFinished, so scrolling during a
        // request does not start a second one.
        if (host.loadingType == ProductQueryType.BY_SEARCH_INPUT
                && !host.productsLoading
                && !host.productsListFinished) {
            double[] price = host.searchPrice;
            Double[] boxedPrice;
            // A price range is sent only when it has exactly two bounds and is not exactly {0.0,
            // 1.01}: {0.0, 1.01} sends null, while {5.0, 20.0} is boxed into a two-element Double
            // array through ArrayMapper.
            if (price != null && price.length == 2 && (price[0] != 0.0D || price[1] != 1.01D)) {
                if (price.length == 0) {
                    boxedPrice = LongArrayUtils.EMPTY_DOUBLE_OBJECT_ARRAY;
                } else {
                    boxedPrice = new Double[price.length];
                    Arrays.setAll(boxedPrice, new ArrayMapper(price));
                }
            } else {
                boxedPrice = null;
            }
            // Brand and category ids of 0 or below are sent as null, so a search without those
            // filters passes no id.
            host.loadProductsBySearch(
                    context,
                    host.searchInput,
                    host.searchBrandId > 0 ? Long.valueOf(host.searchBrandId) : null,
                    host.searchCategoryId > 0 ? Long.valueOf(host.searchCategoryId) : null,
                    boxedPrice,
                    host.productsLoadingOffset,
                    100,
                    host.sortingType
            );
        }

        if (host.loadingType == ProductQueryType.BY_CATEGORY_ID && !host.productsLoading && !host.productsListFinished) {
            host.loadProductsByCategory(
                    context,
                    host.selectedCategoryId,
                    host.productsLoadingOffset,
                    100,
                    host.sortingType
            );
        }

        if (host.loadingType == ProductQueryType.BY_BRAND_ID && !host.productsLoading && !host.productsListFinished) {
            host.loadProductsByBrand(
                    context,
                    host.selectedBrandId,
                    host.productsLoadingOffset,
                    100,
                    host.sortingType
            );
        }

        if (host.loadingType == ProductQueryType.BY_PRODUCTS_IDS && !host.productsLoading && !host.productsListFinished) {
            // An empty id list sends no request at all.
            if (host.productsIds.length != 0) {
                host.loadProductsByIds(
                        context,
                        host.productsIds,
                        host.productsLoadingOffset,
                        100,
                        host.sortingType,
                        null,
                        null
                );
            }
        }

        // This variant sends no sortingType and passes true as the last argument.
        if (host.loadingType == ProductQueryType.BY_PRODUCTS_IDS_POST_SORTING
                && !host.productsLoading && !host.productsListFinished) {
            if (host.productsIds.length != 0) {
                host.loadProductsByIds(
                        context,
                        host.productsIds,
                        host.productsLoadingOffset,
                        100,
                        null,
                        null,
                        true
                );
            }
        }

        // This variant passes selectedCategoryId alongside the ids and the usual sortingType.
        if (host.loadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY
                && !host.productsLoading && !host.productsListFinished) {
            if (host.productsIds.length != 0) {
                host.loadProductsByIds(
                        context,
                        host.productsIds,
                        host.productsLoadingOffset,
                        100,
                        host.sortingType,
                        host.selectedCategoryId,
                        null
                );
            }
        }
    }
}
