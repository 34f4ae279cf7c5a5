/*
 * Handles the two order-list responses for RecentlyPurchasedFragment. Both modes sort the returned
 * orders in the reverse of DateAddComparator's order and collect their ids. Mode 0 is the first
 * load: it resets the fragment's paging state and starts loadOrdersByIds at offset 0, or shows the
 * empty state. After a successful response it enqueues one more getOrders request whose callback
 * runs in mode 1. That refresh fetches only the ids the fragment doesn't hold yet, each through
 * its own getOrder call, stays silent on errors and enqueues nothing further.
 */
package app.ui;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;

import app.checkout.Logger2;

import app.data.AppUtils;

import app.dialogs.DateAddComparator;

import ab.CompatUtils;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import views.ViewUtils;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class OrderHistoryCallback implements ApiCallback {

  // 0: first load of the order list, otherwise a refresh that only loads new orders
  public final int mode;
  public final RecentlyPurchasedFragment fragment;
  /**
   * Session and user values are passed unchanged to every request and error handler this callback
   * starts.
   */
  public final String sessionId;
  public final String userKey;

  public OrderHistoryCallback(RecentlyPurchasedFragment fragment, String sessionId, String userKey, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.sessionId = sessionId;
    this.userKey = userKey;
  }

  @Override
  public void onResponse(ApiCall call, ApiResponse response) {
    switch (mode) {
      case 0: {
        if (call.isCanceled()) {
          return;
        }

        response.isSuccessful();
        Logger2.log();

        RecentlyPurchasedFragment fragment = this.fragment;

        fragment.hideLoading();

        Object body = response.body;
        // A failed or bodyless first load shows the error that CompatUtils.loadConfig builds from
        // the response and the orders_load_failed text, and no follow-up request is made.
        if (!response.isSuccessful() || body == null) {
          RecentlyPurchasedFragment.showOrdersError(this.fragment, sessionId, userKey, CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.orders_load_failed)).getErrorMessage());
          return;
        }

        ArrayList<OrderSummary> orders = (ArrayList<OrderSummary>) body;
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        // Collections.reverseOrder inverts the comparator, and the list from the body is sorted in
        // place before its ids are taken.
        Collections.sort(orders, Collections.reverseOrder(new DateAddComparator(dateFormatter, 2)));

        ArrayList<String> orderIds = new ArrayList<>();
        for (OrderSummary item : orders) {
          orderIds.add(item.getId());
        }

        if (!orderIds.isEmpty()) {
          // Paging state is reset so loading restarts from the first id of the new list.
          fragment.loadedRecentlyPurchasedCount = 0;
          fragment.recentlyPurchasedProducts.clear();

          fragment.ordersByIdsOffset = 0;
          fragment.isOrdersByIdsLoading = false;
          fragment.isOrdersByIdsLoadingFailed = false;
          fragment.isOrdersByIdsFinished = false;

          fragment.orderIds = orderIds.toArray(new String[0]);
          fragment.showEmptyState(false);
          fragment.loadOrdersByIds(fragment.orderIds, fragment.ordersByIdsOffset, sessionId, userKey);
        } else {
          // A null orderIds is what the mode 1 refresh reads as having no known orders, which
          // sends it down the full reset path.
          fragment.orderIds = null;
          fragment.showEmptyState(true);
        }

        // Runs after both the loaded and the empty case; the new call replaces the reference held
        // in ordersByIdsRequest.
        fragment.ordersByIdsRequest = AppUtils.createApiService(525600, true).getOrders(sessionId, userKey);
        fragment.ordersByIdsRequest.enqueue(new OrderHistoryCallback(fragment, sessionId, userKey, 1));
        return;
      }
      default: {
        if (call.isCanceled()) {
          return;
        }

        response.isSuccessful();
        Logger2.log();

        Object body = response.body;
        // The refresh leaves the screen untouched on an error or an empty body.
        if (!response.isSuccessful() || body == null) {
          return;
        }

        ArrayList<OrderSummary> orders = (ArrayList<OrderSummary>) body;
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        Collections.sort(orders, Collections.reverseOrder(new DateAddComparator(dateFormatter, 2)));

        ArrayList<String> orderIds = new ArrayList<>();
        for (OrderSummary item : orders) {
          orderIds.add(item.getId());
        }

        if (orderIds.isEmpty()) {
          return;
        }

        String[] knownOrderIds = fragment.orderIds;
        // Example: known ids [A, B] and a response of [C, A, B] leave [C], so only C gets a
        // placeholder and a request; if no id is new, nothing is sent.
        if (knownOrderIds != null && knownOrderIds.length != 0) {
          // only orders that are not shown yet are loaded one by one
          orderIds.removeAll(Arrays.asList(knownOrderIds));
          if (!orderIds.isEmpty()) {
            String[] newOrderIds = orderIds.toArray(new String[0]);
            // silentOrderIds is replaced by this batch, not extended.
            fragment.silentOrderIds = newOrderIds;
            for (String orderId : newOrderIds) {
              // The null entry marks the id in ordersByIdResults before its request is enqueued;
              // the call is kept in silentRequests under the same id.
              fragment.ordersByIdResults.put(orderId, null);
              fragment.silentRequests.put(orderId, AppUtils.createApiService(525600, false).getOrder(orderId, sessionId, userKey));
              ((ApiCall) fragment.silentRequests.get(orderId)).enqueue(new ProductsLoadCallback(fragment, orderId, 1));
            }
          }
        } else {
          // With no known ids the refresh behaves like a first load.
          fragment.loadedRecentlyPurchasedCount = 0;
          fragment.recentlyPurchasedProducts.clear();

          fragment.ordersByIdsOffset = 0;
          fragment.isOrdersByIdsLoading = false;
          fragment.isOrdersByIdsLoadingFailed = false;
          fragment.isOrdersByIdsFinished = false;

          fragment.orderIds = orderIds.toArray(new String[0]);
          fragment.showEmptyState(false);
          fragment.loadOrdersByIds(fragment.orderIds, fragment.ordersByIdsOffset, sessionId, userKey);
        }
        return;
      }
    }
  }

  @Override
  public void onFailure(ApiCall call, Throwable throwable) {
    switch (mode) {
      case 0: {
        if (call.isCanceled()) {
          return;
        }

        ViewUtils.logError(throwable, throwable);

        RecentlyPurchasedFragment fragment = this.fragment;
        fragment.hideLoading();
        // A transport failure on the first load passes a null message to showOrdersError.
        RecentlyPurchasedFragment.showOrdersError(this.fragment, sessionId, userKey, null);
        return;
      }
      default: {
        if (call.isCanceled()) {
          return;
        }

        // A failed refresh is only logged.
        ViewUtils.logError(throwable, throwable);
        return;
      }
    }
  }
}
