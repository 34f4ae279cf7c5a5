/*
 * Handles the outcome of order requests for two screens: kind 0 serves OrderDetailsFragment after
 * an order update, and every other kind serves OrderDetailsFragment2 after an order load. What
 * context, arg1 and arg2 hold depends on kind. For kind 0 they are a Context, the current list of
 * delivery methods and an address list; for other kinds they are three strings passed back to
 * showRetrySnackbar. Both callbacks ignore cancelled calls, and they take down the fragment's
 * loading state before showing a result or an error.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.u_2;

import app.checkout.Logger2;
import ab.CompatUtils;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import purchase.PurchaseOrderResponse;
import app.ui.adapter.CheckoutMethodAdapter;
import views.ViewUtils;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Order;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderCallback implements ApiCallback {
   public final Object context;
   public final Serializable arg1;
   public final Serializable arg2;
   public final int kind;
   public final u_2 fragment;

   public OrderCallback(u_2 fragment, Object context, Serializable arg1, Serializable arg2, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.context = context;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void onFailure(ApiCall call, Throwable error) {
      switch(this.kind) {
         case 0: {
            // A cancelled call returns here without touching the fragment, so cancelling the call
            // silences both callbacks.
            if (!call.isCanceled()) {
               ViewUtils.logException(error, error);
               OrderDetailsFragment orderFragment = (OrderDetailsFragment) this.fragment;
               OrderDetailsFragment.hideLoading(orderFragment);
               // Kind 0 has no retry path: after the message it leaves the screen through
               // onBackPressed on the host, which must be a MainActivity.
               ViewUtils.showMessage(R.string.updating_order_failed, (Context) this.context);
               ((MainActivity) orderFragment.hostListener).onBackPressed();
            }
            break;
         }
         default: {
            if (!call.isCanceled()) {
               ViewUtils.logException(error, error);
               OrderDetailsFragment2 orderFragment = (OrderDetailsFragment2) this.fragment;
               OrderDetailsFragment2.showOrderContent(orderFragment);
               // The three strings given at construction go back unchanged to the retry snackbar.
               OrderDetailsFragment2.showRetrySnackbar(orderFragment, (String) this.context, (String) this.arg1, (String) this.arg2);
            }
         }
      }

   }

   @Override
   public final void onResponse(ApiCall call, ApiResponse response) {
      switch(this.kind) {
         case 0: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.logResponse();
               OrderDetailsFragment orderFragment = (OrderDetailsFragment) this.fragment;
               OrderDetailsFragment.hideLoading(orderFragment);
               // Only a successful response with a non-null body updates the screen and returns
               // early; a failed status and a null body both fall through to the error message and
               // the back navigation.
               if (response.isSuccessful()) {
                  Object body = response.body;
                  if (body != null) {
                     CheckoutMethodAdapter adapter = orderFragment.deliveryMethodAdapter;
                     PurchaseOrderResponse order = (PurchaseOrderResponse) body;
                     ArrayList deliveryMethods = (ArrayList) this.arg1;
                     // Keep the current delivery methods when the order returns the same ones
                     adapter.replaceItems(order.isDeliveryMethodsEquals(deliveryMethods) ? (ArrayList) deliveryMethods.clone() : order.getDeliveryMethods(true));
                     // When the methods match, the adapter gets a clone while the totals update
                     // gets the original list, so the two never share one list object.
                     OrderDetailsFragment.updateOrderTotals(orderFragment, order.getPurchaseOrderId(), order.getPurchaseOrderIdentifier(), order.getDeliveryCostsInclVat(), order.getDeliveryCostsExclVat(), order.getDiscountAmountInclVat(), order.getDiscountAmountExclVat(), order.getSubtotalAmountInclVat(), order.getSubtotalAmountExclVat(), order.getTaxAmounts(), order.getTotalAmountInclVat(), order.getTotalAmountExclVat(), order.isDeliveryMethodsEquals(deliveryMethods) ? deliveryMethods : order.getDeliveryMethods(true));
                     // The addresses come from arg2 as given at construction, not from the
                     // response.
                     orderFragment.bindAddresses((ArrayList) this.arg2);
                     return;
                  }
               }

               ViewUtils.showResponseError(R.string.updating_order_failed, response, ",\n", (Context) this.context);
               ((MainActivity) orderFragment.hostListener).onBackPressed();
            }
            break;
         }
         default: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.logResponse();
               OrderDetailsFragment2 orderFragment = (OrderDetailsFragment2) this.fragment;
               OrderDetailsFragment2.showOrderContent(orderFragment);
               if (response.isSuccessful()) {
                  Object body = response.body;
                  if (body != null) {
                     Order order = (Order) body;
                     // loadedOrder is set before bindOrder runs, so code reached from bindOrder
                     // already sees the new order.
                     orderFragment.loadedOrder = order;
                     orderFragment.bindOrder(order);
                     return;
                  }
               }

               String first = (String) this.context;
               String second = (String) this.arg1;
               String third = (String) this.arg2;
               CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).getErrorMessage();
               // Unlike kind 0, a failed load keeps the screen open and offers a retry snackbar
               // built from the same three strings.
               OrderDetailsFragment2.showRetrySnackbar(orderFragment, first, second, third);
            }
         }
      }

   }
}
