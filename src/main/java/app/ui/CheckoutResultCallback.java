/*
 * Receives the results of four network requests made from the order details screen, with caseId
 * choosing the branch in both callbacks: 0 selects a delivery method, 1 validates a discount code,
 * 2 removes a discount code, and any other value creates the order. Every branch first ignores
 * canceled calls and then hides the progress indicator tied to its request. It then either reports
 * the error or copies the amounts from the typed response body into
 * OrderDetailsFragment.updateOrderTotals. A failed delivery selection clears the adapter selection
 * and redraws the totals from the stored purchaseOrderData with zero delivery costs. A failed
 * order creation backs out of the screen, and a successful one logs a begin_checkout event and may
 * auto-select a lone delivery method.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import format.PriceFormatter;
import analytics.AnalyticsLogger;
import app.checkout.Logger2;
import app.core.AppConfigHelper;
import app.ui.adapter.CheckoutMethodAdapter;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import checkout.DeliveryMethod;
import purchase.DeliveryMethodsResponse;
import purchase.PaymentPageResponse;
import purchase.PurchaseOrder;
import purchase.RemoveDiscountResponse;
import views.ViewUtils;

import java.util.ArrayList;

public final class CheckoutResultCallback implements ApiCallback {

    /**
     * Chooses which request this callback reports on, and therefore which response body type is
     * expected in onResponse: PaymentPageResponse for 0, DeliveryMethodsResponse for 1,
     * RemoveDiscountResponse for 2 and PurchaseOrder otherwise.
     */
    public final int caseId;
    public final OrderDetailsFragment fragment;
    public final Context context;

    public CheckoutResultCallback(OrderDetailsFragment fragment, Context context, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Transport-level failure: the error is logged and sent to Crashlytics, and then the
     * branch-specific UI is restored.
     */
    @Override
    public final void onFailure(ApiCall apiCall, Throwable th) {
        int caseId = this.caseId;
        Context context = this.context;
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        switch (caseId) {
            case 0:
                // A canceled call produces no UI change, so a request dropped on purpose leaves
                // the fragment untouched.
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    th.getMessage();
                    Logger2.logError();
                    // Crashlytics records the throwable itself, not only its message.
                    FirebaseCrashlytics.getInstance().recordException(th);
                    OrderDetailsFragment.hideProceedProgress(orderDetailsFragment);
                    PriceFormatter.makeToast(context, com.bumptech.glide.e_2.f(R.string.selecting_delivery_method_failed)).show();
                    // The method the user tapped could not be applied, so the adapter selection is
                    // cleared to match the server state.
                    orderDetailsFragment.deliveryMethodAdapter.clearSelection();
                    // Totals are rebuilt from the stored purchaseOrderData with delivery costs
                    // incl and excl VAT forced to 0.0, so the shown total no longer includes the
                    // method whose selection failed.
                    OrderDetailsFragment.updateOrderTotals(orderDetailsFragment, orderDetailsFragment.purchaseOrderData.getPurchaseOrderId(), orderDetailsFragment.purchaseOrderData.getPurchaseOrderIdentifier(), 0.0d, 0.0d, orderDetailsFragment.purchaseOrderData.getDiscountAmountInclVat(), orderDetailsFragment.purchaseOrderData.getDiscountAmountExclVat(), orderDetailsFragment.purchaseOrderData.getSubtotalAmountInclVat(), orderDetailsFragment.purchaseOrderData.getSubtotalAmountExclVat(), orderDetailsFragment.purchaseOrderData.getTaxAmounts(), orderDetailsFragment.purchaseOrderData.getTotalAmountInclVat(), orderDetailsFragment.purchaseOrderData.getTotalAmountExclVat(), orderDetailsFragment.purchaseOrderData.getDeliveryMethods());
                    return;
                }
                return;
            case 1:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    th.getMessage();
                    Logger2.logError();
                    FirebaseCrashlytics.getInstance().recordException(th);
                    // Discount validation and discount removal share the same progress indicator,
                    // hidden here and in the next branch.
                    OrderDetailsFragment.hideDiscountProgress(orderDetailsFragment);
                    PriceFormatter.makeToast(context, com.bumptech.glide.e_2.f(R.string.validating_discountcode_failed)).show();
                    return;
                }
                return;
            case 2:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    th.getMessage();
                    Logger2.logError();
                    FirebaseCrashlytics.getInstance().recordException(th);
                    OrderDetailsFragment.hideDiscountProgress(orderDetailsFragment);
                    PriceFormatter.makeToast(context, com.bumptech.glide.e_2.f(R.string.removing_discountcode_failed)).show();
                    return;
                }
                return;
            default:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    th.getMessage();
                    Logger2.logError();
                    FirebaseCrashlytics.getInstance().recordException(th);
                    OrderDetailsFragment.hideLoading(orderDetailsFragment);
                    // Order creation has its own full-screen loading state, so hideLoading is used
                    // here instead of a progress indicator.
                    PriceFormatter.makeToast(context, com.bumptech.glide.e_2.f(R.string.creating_order_failed)).show();
                    ((MainActivity) orderDetailsFragment.hostListener).onBackPressed();
                    return;
                }
                return;
        }
    }

    /**
     * HTTP-level result: a non-2xx status or an empty body takes the same error path as the
     * matching failure branch, except that the message comes from the response.
     */
    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        int caseId = this.caseId;
        Context context = this.context;
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        switch (caseId) {
            case 0:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    apiResponse.isSuccessful();
                    Logger2.logDebug();
                    OrderDetailsFragment.hideProceedProgress(orderDetailsFragment);
                    // Success requires both a successful status and a non-null body; either one
                    // missing is handled as an error.
                    if (!apiResponse.isSuccessful() || apiResponse.body == null) {
                        // The response is passed along with the fallback string resource and the
                        // ",\n" separator.
                        ViewUtils.showErrorMessage(R.string.selecting_delivery_method_failed, apiResponse, ",\n", context);
                        orderDetailsFragment.deliveryMethodAdapter.clearSelection();
                        OrderDetailsFragment.updateOrderTotals(orderDetailsFragment, orderDetailsFragment.purchaseOrderData.getPurchaseOrderId(), orderDetailsFragment.purchaseOrderData.getPurchaseOrderIdentifier(), 0.0d, 0.0d, orderDetailsFragment.purchaseOrderData.getDiscountAmountInclVat(), orderDetailsFragment.purchaseOrderData.getDiscountAmountExclVat(), orderDetailsFragment.purchaseOrderData.getSubtotalAmountInclVat(), orderDetailsFragment.purchaseOrderData.getSubtotalAmountExclVat(), orderDetailsFragment.purchaseOrderData.getTaxAmounts(), orderDetailsFragment.purchaseOrderData.getTotalAmountInclVat(), orderDetailsFragment.purchaseOrderData.getTotalAmountExclVat(), orderDetailsFragment.purchaseOrderData.getDeliveryMethods());
                        return;
                    }
                    // The cast is valid only because caseId 0 is paired with the delivery-method
                    // selection request.
                    PaymentPageResponse paymentPageResponse = (PaymentPageResponse) apiResponse.body;
                    // When the server says the payment page can be skipped, the fragment marks
                    // cash on delivery and relabels the button (cod_button instead of
                    // proceed_to_payment).
                    orderDetailsFragment.isCashOnDeliverySelected = paymentPageResponse.isSkipPaymentPage();
                    orderDetailsFragment.proceedToPaymentButton.setText(com.bumptech.glide.e_2.f(orderDetailsFragment.isCashOnDeliverySelected ? R.string.cod_button : R.string.proceed_to_payment));
                    // Unlike the other branches, the delivery-method list passed on is the
                    // adapter's current items, so the visible methods and their selection stay as
                    // they are.
                    OrderDetailsFragment.updateOrderTotals(orderDetailsFragment, paymentPageResponse.getPurchaseOrderId(), paymentPageResponse.getPurchaseOrderIdentifier(), paymentPageResponse.getDeliveryCostsInclVat(), paymentPageResponse.getDeliveryCostsExclVat(), paymentPageResponse.getDiscountAmountInclVat(), paymentPageResponse.getDiscountAmountExclVat(), paymentPageResponse.getSubtotalAmountInclVat(), paymentPageResponse.getSubtotalAmountExclVat(), paymentPageResponse.getTaxAmounts(), paymentPageResponse.getTotalAmountInclVat(), paymentPageResponse.getTotalAmountExclVat(), orderDetailsFragment.deliveryMethodAdapter.items);
                    return;
                }
                return;
            case 1:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    apiResponse.isSuccessful();
                    Logger2.logDebug();
                    OrderDetailsFragment.hideDiscountProgress(orderDetailsFragment);
                    // On a rejected code only the error is shown; the totals and delivery methods
                    // keep their previous values.
                    if (!apiResponse.isSuccessful() || apiResponse.body == null) {
                        ViewUtils.showErrorMessage(R.string.validating_discountcode_failed, apiResponse, ",\n", context);
                        return;
                    }
                    DeliveryMethodsResponse deliveryMethodsResponse = (DeliveryMethodsResponse) apiResponse.body;
                    // A valid discount can change the available delivery methods, so the list is
                    // replaced before the totals are redrawn.
                    orderDetailsFragment.deliveryMethodAdapter.replaceItems(deliveryMethodsResponse.getDeliveryMethods());
                    OrderDetailsFragment.updateOrderTotals(orderDetailsFragment, deliveryMethodsResponse.getPurchaseOrderId(), deliveryMethodsResponse.getPurchaseOrderIdentifier(), deliveryMethodsResponse.getDeliveryCostsInclVat(), deliveryMethodsResponse.getDeliveryCostsExclVat(), deliveryMethodsResponse.getDiscountAmountInclVat(), deliveryMethodsResponse.getDiscountAmountExclVat(), deliveryMethodsResponse.getSubtotalAmountInclVat(), deliveryMethodsResponse.getSubtotalAmountExclVat(), deliveryMethodsResponse.getTaxAmounts(), deliveryMethodsResponse.getTotalAmountInclVat(), deliveryMethodsResponse.getTotalAmountExclVat(), deliveryMethodsResponse.getDeliveryMethods());
                    return;
                }
                return;
            case 2:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    apiResponse.isSuccessful();
                    Logger2.logDebug();
                    OrderDetailsFragment.hideDiscountProgress(orderDetailsFragment);
                    if (!apiResponse.isSuccessful() || apiResponse.body == null) {
                        ViewUtils.showErrorMessage(R.string.removing_discountcode_failed, apiResponse, ",\n", context);
                        return;
                    }
                    RemoveDiscountResponse removeDiscountResponse = (RemoveDiscountResponse) apiResponse.body;
                    // Removing the discount also returns a fresh method list, which replaces the
                    // old one in the same order as in case 1.
                    orderDetailsFragment.deliveryMethodAdapter.replaceItems(removeDiscountResponse.getDeliveryMethods());
                    OrderDetailsFragment.updateOrderTotals(orderDetailsFragment, removeDiscountResponse.getPurchaseOrderId(), removeDiscountResponse.getPurchaseOrderIdentifier(), removeDiscountResponse.getDeliveryCostsInclVat(), removeDiscountResponse.getDeliveryCostsExclVat(), removeDiscountResponse.getDiscountAmountInclVat(), removeDiscountResponse.getDiscountAmountExclVat(), removeDiscountResponse.getSubtotalAmountInclVat(), removeDiscountResponse.getSubtotalAmountExclVat(), removeDiscountResponse.getTaxAmounts(), removeDiscountResponse.getTotalAmountInclVat(), removeDiscountResponse.getTotalAmountExclVat(), removeDiscountResponse.getDeliveryMethods());
                    return;
                }
                return;
            default:
                if (!apiCall.isCanceled()) {
                    int requestCode = OrderDetailsFragment.baseRequestCode;
                    apiResponse.isSuccessful();
                    Logger2.logDebug();
                    OrderDetailsFragment.hideLoading(orderDetailsFragment);
                    if (!apiResponse.isSuccessful() || apiResponse.body == null) {
                        ViewUtils.showErrorMessage(R.string.creating_order_failed, apiResponse, ",\n", context);
                        ((MainActivity) orderDetailsFragment.hostListener).onBackPressed();
                        return;
                    }
                    // The analytics value is the order total including VAT, paired with the
                    // configured currency code.
                    Bundle bundle = new Bundle();
                    bundle.putDouble("value", ((PurchaseOrder) apiResponse.body).getTotalAmountInclVat());
                    bundle.putString("currency", AppConfigHelper.getCurrency());
                    AnalyticsLogger.logEvent(context, "begin_checkout", bundle);
                    // The list is filled from the new order first, so the auto-selection search
                    // below runs over these same items.
                    orderDetailsFragment.deliveryMethodAdapter.replaceItems(((PurchaseOrder) apiResponse.body).getDeliveryMethods());
                    PurchaseOrder purchaseOrder = (PurchaseOrder) apiResponse.body;
                    OrderDetailsFragment.updateOrderTotals(orderDetailsFragment, purchaseOrder.getPurchaseOrderId(), purchaseOrder.getPurchaseOrderIdentifier(), purchaseOrder.getDeliveryCostsInclVat(), purchaseOrder.getDeliveryCostsExclVat(), purchaseOrder.getDiscountAmountInclVat(), purchaseOrder.getDiscountAmountExclVat(), purchaseOrder.getSubtotalAmountInclVat(), purchaseOrder.getSubtotalAmountExclVat(), purchaseOrder.getTaxAmounts(), purchaseOrder.getTotalAmountInclVat(), purchaseOrder.getTotalAmountExclVat(), purchaseOrder.getDeliveryMethods());
                    // Auto-selection only applies when exactly one delivery method exists; a null
                    // list or zero or several methods leave the choice to the user.
                    if (((PurchaseOrder) apiResponse.body).getDeliveryMethods() != null && ((PurchaseOrder) apiResponse.body).getDeliveryMethods().size() == 1) {
                        // A single delivery method without options is selected automatically
                        if (((PurchaseOrder) apiResponse.body).getDeliveryMethods().get(0).getOptions() == null || ((PurchaseOrder) apiResponse.body).getDeliveryMethods().get(0).getOptions().isEmpty()) {
                            CheckoutMethodAdapter checkoutMethodAdapter = orderDetailsFragment.deliveryMethodAdapter;
                            String deliveryMethodId = ((PurchaseOrder) apiResponse.body).getDeliveryMethods().get(0).getDeliveryMethodId();
                            // selectedIndex defaults to 0 when no id matches. For example, with
                            // items whose ids are [A, B, C] and a deliveryMethodId of "b", the
                            // case-insensitive match stops at index 1.
                            int selectedIndex = 0;
                            int index = 0;
                            while (true) {
                                ArrayList arrayList = checkoutMethodAdapter.items;
                                if (index >= arrayList.size()) {
                                    break;
                                }
                                if (((DeliveryMethod) arrayList.get(index)).getDeliveryMethodId().equalsIgnoreCase(deliveryMethodId)) {
                                    selectedIndex = index;
                                    break;
                                }
                                index++;
                            }
                            // The adapter moves its selection from the previously selected
                            // position to the found index.
                            checkoutMethodAdapter.updateSelection(checkoutMethodAdapter.selectedPosition, selectedIndex);
                            // The adapter's callback is cast back to OrderDetailsFragment, which
                            // then issues the delivery-method selection using the stored order's
                            // id and identifier.
                            OrderDetailsFragment callbackFragment = (OrderDetailsFragment) checkoutMethodAdapter.callback;
                            callbackFragment.selectDeliveryMethod(callbackFragment.G(), callbackFragment.purchaseOrderData.getPurchaseOrderId(), callbackFragment.purchaseOrderData.getPurchaseOrderIdentifier(), deliveryMethodId, true, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
