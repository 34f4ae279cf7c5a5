/*
 * Handles the response of an order-list request. Failures and cancelled calls only log or return.
 * A successful, non-empty list is sorted newest first by its date-added value. If the list then
 * holds at least minimumCount orders, the newest order is requested with the stored parameters.
 * That call is kept on the activity's rateBannerCall field and enqueued with a RetryCallback
 * wrapping this same callback.
 */
package app.dialogs;

import shop.api.ShopApi;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Order;
import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;

import callbacks.RetryCallback;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;

import views.ViewUtils;

import app.checkout.Logger2;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LatestCustomerCallback implements ApiCallback {
    public final MainActivity activity;
    public final int minimumCount;
    public final ShopApi shopApi;
    public final String orderParam;
    public final String extraParam;

    public LatestCustomerCallback(MainActivity activity, int minimumCount, ShopApi shopApi, String orderParam, String extraParam) {
        this.activity = activity;
        this.minimumCount = minimumCount;
        this.shopApi = shopApi;
        this.orderParam = orderParam;
        this.extraParam = extraParam;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        // A cancelled call returns without logging anything.
        if (apiCall.isCanceled()) {
            return;
        }
        int requestCode = MainActivity.DEFAULT_TAB_INDEX;
        ViewUtils.logThrowable(throwable, throwable);
    }

    // Loads the newest order once enough orders are present.
    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        if (apiCall.isCanceled()) {
            return;
        }
        int requestCode = MainActivity.DEFAULT_TAB_INDEX;
        apiResponse.isSuccessful();
        Logger2.logResponse();
        if (apiResponse.isSuccessful()) {
            Object body = apiResponse.body;
            if (body != null) {
                // The body is used as a list of OrderSummary; the sort below reorders this same
                // list in place, so orders sees the sorted order.
                ArrayList orders = (ArrayList) body;
                if (!orders.isEmpty()) {
                    // Timestamps must carry a numeric zone offset such as +0100, because the
                    // pattern ends in Z.
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                    // reverseOrder turns the ascending comparator into newest first; dates that
                    // fail to parse compare lowest ascending, so they end up last.
                    Collections.sort((List) body, Collections.reverseOrder(new DateAddComparator(formatter, 0)));
                    // With minimumCount 3, a list of two orders requests nothing, while a list of
                    // three fetches the first entry, which is the newest after sorting.
                    if (orders.size() >= this.minimumCount) {
                        String id = ((OrderSummary) orders.get(0)).getId();
                        ApiCall<Order> orderCall = this.shopApi.getOrder(id, this.orderParam, this.extraParam);
                        // The call is stored on the activity before it is enqueued, so the
                        // activity holds the request while it is in flight.
                        this.activity.rateBannerCall = orderCall;
                        orderCall.enqueue(new RetryCallback(1, this));
                    }
                }
            }
        }
    }
}
