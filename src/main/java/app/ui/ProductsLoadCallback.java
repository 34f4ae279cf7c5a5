/*
 * Handles one order-by-id response for RecentlyPurchasedFragment. Several such calls run at once,
 * and each stores its order under its key in a map on the fragment. Only the call that finds every
 * order of the current group loaded goes on to collect products. Type 0 pages through five ids
 * from ordersByIdsOffset and advances the offset; any other type covers all of silentOrderIds at
 * once. Both skip deleted and already shown products, then post the rest through ItemsInserter.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.usermanagement.Order;
import app.briritia.briritia.app.model.gson.usermanagement.OrderProduct;

import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import catalog.Product2;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ProductsLoadCallback implements ApiCallback {

    public final RecentlyPurchasedFragment owner;
    /**
     * Order id this response belongs to, used as the map key for the loaded order.
     */
    public final String key;
    public final int type;

    public ProductsLoadCallback(RecentlyPurchasedFragment owner, String key, int type) {
        this.type = type;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        // A failure in paged mode reports onOrdersByIdsLoadFailed, while the silent mode cancels
        // its silent requests instead.
        switch (type) {
            case 0 -> {
                if (call.isCanceled()) return;
                throwable.getMessage();
                Logger2.logError();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                RecentlyPurchasedFragment.onOrdersByIdsLoadFailed(owner);
            }
            default -> {
                if (call.isCanceled()) return;
                throwable.getMessage();
                Logger2.logError();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                RecentlyPurchasedFragment.cancelSilentRequests(owner);
            }
        }
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        switch (type) {
            case 0 -> {
                if (call.isCanceled()) return;

                response.isSuccessful();
                Logger2.logDebug();
                if (!response.isSuccessful() || response.body == null) {
                    RecentlyPurchasedFragment.onOrdersByIdsLoadFailed(owner);
                    return;
                }
                Order order = (Order) response.body;
                owner.loadedOrdersById.put(key, order);

                // Checks the window of up to five ids starting at the offset. If any order is
                // still missing, this response returns and a later one finishes the batch.
                // Example: with 7 ids and offset 5, only indices 5 and 6 are checked before i=2
                // hits the length.
                for (int i = 0; i < 5; i++) {
                    if (owner.ordersByIdsOffset + i >= owner.orderIds.length) break;
                    if (owner.loadedOrdersById.get(owner.orderIds[owner.ordersByIdsOffset + i]) == null)
                        return;
                }

                // The loading flag is cleared only once the whole window has arrived.
                owner.isOrdersByIdsLoading = false;

                // If products are already listed, a ListUpdateRunnable is posted to the recycler
                // view; otherwise the loading view is hidden directly.
                if (!owner.recentlyPurchasedProducts.isEmpty())
                    owner.recyclerView.post(new ListUpdateRunnable(owner, 1));
                else
                    owner.hideLoading();

                // LinkedHashSet keeps first-seen order and drops the same product repeated across
                // orders, based on Product2 equality.
                LinkedHashSet<Product2> fetchedProducts = new LinkedHashSet<>();
                ArrayList<Long> deletedProductIds = GuestCheckoutStore.getDeletedRecentlyPurchasedProducts();

                for (int i = 0; i < 5; i++) {
                    if (owner.ordersByIdsOffset + i >= owner.orderIds.length) break;
                    // The map lookups here cannot return null, because the loop above returned
                    // early unless every order in the window was loaded.
                    if (owner.loadedOrdersById.get(owner.orderIds[owner.ordersByIdsOffset + i]).getProducts() != null) {
                        for (OrderProduct product : owner.loadedOrdersById.get(owner.orderIds[owner.ordersByIdsOffset + i]).getProducts()) {
                            if (deletedProductIds != null && deletedProductIds.contains(product.getId()))
                                continue;
                            fetchedProducts.add(new Product2(product));
                        }
                    }
                }

                // Remove duplicates from lists
                fetchedProducts.removeAll(owner.recentlyPurchasedProducts);

                // The offset moves by five even when fewer ids remained. Example: offset 5 with 7
                // ids becomes 10, and the finished flag turns true.
                owner.ordersByIdsOffset += 5;
                owner.isOrdersByIdsFinished = owner.ordersByIdsOffset >= owner.orderIds.length;

                // The total is the current list size plus the new unique products, set before the
                // insert runs on the view's message queue.
                owner.loadedRecentlyPurchasedCount = owner.recentlyPurchasedProducts.size() + fetchedProducts.size();
                owner.recyclerView.post(new ItemsInserter(owner, fetchedProducts, 1));
            }
            default -> {
                if (call.isCanceled()) return;

                response.isSuccessful();
                Logger2.logDebug();
                if (!response.isSuccessful() || response.body == null) {
                    RecentlyPurchasedFragment.cancelSilentRequests(owner);
                    return;
                }
                Order order = (Order) response.body;
                owner.ordersByIdResults.put(key, order);

                // Silent mode waits for every id in silentOrderIds, not just a window of five.
                for (String orderId : owner.silentOrderIds) {
                    if (owner.ordersByIdResults.get(orderId) == null) return;
                }

                LinkedHashSet<Product2> fetchedProducts = new LinkedHashSet<>();
                ArrayList<Long> deletedProductIds;
                // Deleted product ids are read and parsed under a lock on
                // GuestCheckoutStore.class; a null list means nothing is skipped.
                synchronized (GuestCheckoutStore.class) {
                    deletedProductIds = BadgeCounter.parseIdList(
                            GuestCheckoutStore.readString(
                                    "deleted_recently_purchased_products", null
                            )
                    );
                }

                for (String orderId : owner.silentOrderIds) {
                    if (owner.ordersByIdResults.get(orderId).getProducts() != null) {
                        for (OrderProduct product : owner.ordersByIdResults.get(orderId).getProducts()) {
                            if (deletedProductIds != null && deletedProductIds.contains(product.getId()))
                                continue;
                            fetchedProducts.add(new Product2(product));
                        }
                    }
                }

                // Remove duplicates from lists
                fetchedProducts.removeAll(owner.recentlyPurchasedProducts);
                owner.loadedRecentlyPurchasedCount = owner.recentlyPurchasedProducts.size() + fetchedProducts.size();
                // ItemsInserter gets mode 0 here and mode 1 in the paged branch, so it can tell
                // silent results from paged ones.
                owner.recyclerView.post(new ItemsInserter(owner, fetchedProducts, 0));
            }
        }
    }
}
