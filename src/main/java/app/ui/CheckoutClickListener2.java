/*
 * One click listener serves several checkout buttons, and the mode given at construction picks the
 * branch run on each click. Every branch reads its state from the OrderDetailsFragment: the saved
 * addresses, the purchase order, and the discount-code and comment fields. It then hands the work
 * either to MainActivity, through the fragment's host listener, or to one of the fragment's own
 * order and discount methods. The address branches first send an unidentified guest with complete
 * guest data to the guest address screen. After that, the configured shop platform decides between
 * editing an address in the app (Lightspeed) and a payment redirect (Shopify).
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.adapter.CheckoutMethodAdapter;
import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.OrderPageLayout;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import callbacks.CheckoutCallbackAction;
import app.core.AppConfigHelper;
import helpers.SnackbarHelper;
import c3.ActivityCallback;
import checkout.DeliveryMethod;
import purchase.PurchaseOrder;
import app.data.AppUtils;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import format.PriceFormatter;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutClickListener2 implements View.OnClickListener {
    // Selects which checkout button this listener handles.
    public final int mode;
    /**
     * Holds all the state read here: saved addresses, customer, purchase order, discount and
     * comment fields, the coordinator for snackbars, and the host listener, which is always cast
     * to MainActivity.
     */
    public final OrderDetailsFragment fragment;
    /**
     * Used for the toasts and messages shown on failed checks, and passed on to the fragment's
     * network calls and result callbacks.
     */
    public final Context context;

    public CheckoutClickListener2(OrderDetailsFragment fragment, Context context, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        switch (this.mode) {
            // Mode 0 handles the delivery address. An unidentified guest with complete guest data
            // goes to the guest address screen for the DELIVERY role instead of to a saved
            // address.
            case 0:
                if (!GuestCheckoutStore.isCustomerIdentified() && GuestCheckoutStore.isGuestDataComplete()) {
                    ActivityCallback activityCallback = this.fragment.hostListener;
                    AddressType deliveryBillingType = AddressType.DELIVERY;
                    PurchaseOrder purchaseOrder2 = this.fragment.purchaseOrderData;
                    String discountCode = ViewUtils.getText(this.fragment.discountCodeEditText);
                    String comment = this.fragment.commentEditText.getText().toString();
                    ((MainActivity) activityCallback).openOrderAddresses(deliveryBillingType, purchaseOrder2, discountCode, comment);
                    return;
                }
                // A signed-in customer's current delivery address is looked up among the saved
                // addresses; if there is none, the case ends in the error toast below.
                Address deliveryAddress = SnackbarHelper.findDeliveryAddress(this.fragment.customerAddresses);
                ArrayList arrayList = new ArrayList();
                if (deliveryAddress != null) {
                    // Collects every other saved address, comparing ids without regard to case;
                    // for example, ids A1, a1 and B2 with delivery address A1 leave only B2.
                    Iterator it = this.fragment.customerAddresses.iterator();
                    while (it.hasNext()) {
                        Address address = (Address) it.next();
                        if (!deliveryAddress.getId().equalsIgnoreCase(address.getId())) {
                            arrayList.add(address);
                        }
                    }
                    // Lightspeed edits the address in the app. The order, discount code and
                    // comment are stored on MainActivity before the edit screen opens, with
                    // OPEN_ORDER_DETAILS passed as the pending action.
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                        ActivityCallback activityCallback2 = this.fragment.hostListener;
                        Customer customer = this.fragment.customerInfo;
                        // An empty list is passed as null, so a customer with a single saved
                        // address gives the edit screen null for the other addresses.
                        ArrayList otherAddresses = arrayList.isEmpty() ? null : arrayList;
                        PurchaseOrder purchaseOrder3 = this.fragment.purchaseOrderData;
                        String discountCode2 = ViewUtils.getText(this.fragment.discountCodeEditText);
                        String comment2 = this.fragment.commentEditText.getText().toString();
                        MainActivity mainActivity2 = (MainActivity) activityCallback2;
                        mainActivity2.purchaseOrderData = purchaseOrder3;
                        mainActivity2.appliedDiscountCode = discountCode2;
                        mainActivity2.userComments = comment2;
                        mainActivity2.openCategoryProducts(EditAddressFragment.newInstance(customer, deliveryAddress, otherAddresses, PendingAction.OPEN_ORDER_DETAILS, false), null);
                        return;
                    } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                        Address billingAddress = SnackbarHelper.findBillingAddress(this.fragment.customerAddresses);
                        ActivityCallback activityCallback3 = this.fragment.hostListener;
                        AddressType addressRole = AddressType.DELIVERY;
                        String id = billingAddress == null ? null : billingAddress.getId();
                        String id2 = deliveryAddress.getId();
                        PurchaseOrder purchaseOrder4 = this.fragment.purchaseOrderData;
                        String discountCode3 = ViewUtils.getText(this.fragment.discountCodeEditText);
                        String comment3 = this.fragment.commentEditText.getText().toString();
                        ((MainActivity) activityCallback3).handlePaymentRedirect(addressRole, id, id2, purchaseOrder4, discountCode3, comment3);
                        return;
                    } else {
                        // On any other platform, a click with a delivery address does nothing.
                        return;
                    }
                }
                ViewUtils.showToast(R.string.error_delivery_address_not_selected, context);
                return;
            // Mode 1 mirrors mode 0 for the billing address. The guest route opens the BILLING
            // role, and Lightspeed edits the billing address with the remaining addresses as the
            // others.
            case 1:
                if (!GuestCheckoutStore.isCustomerIdentified() && GuestCheckoutStore.isGuestDataComplete()) {
                    ActivityCallback activityCallback4 = this.fragment.hostListener;
                    AddressType deliveryBillingType2 = AddressType.BILLING;
                    PurchaseOrder purchaseOrder5 = this.fragment.purchaseOrderData;
                    String discountCode4 = ViewUtils.getText(this.fragment.discountCodeEditText);
                    String comment4 = this.fragment.commentEditText.getText().toString();
                    ((MainActivity) activityCallback4).openOrderAddresses(deliveryBillingType2, purchaseOrder5, discountCode4, comment4);
                    return;
                }
                Address billingAddress2 = SnackbarHelper.findBillingAddress(this.fragment.customerAddresses);
                ArrayList arrayList2 = new ArrayList();
                if (billingAddress2 != null) {
                    Iterator it2 = this.fragment.customerAddresses.iterator();
                    while (it2.hasNext()) {
                        Address address2 = (Address) it2.next();
                        if (!billingAddress2.getId().equalsIgnoreCase(address2.getId())) {
                            arrayList2.add(address2);
                        }
                    }
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                        ActivityCallback activityCallback5 = this.fragment.hostListener;
                        Customer customer2 = this.fragment.customerInfo;
                        ArrayList otherAddresses2 = arrayList2.isEmpty() ? null : arrayList2;
                        PurchaseOrder purchaseOrder6 = this.fragment.purchaseOrderData;
                        String discountCode5 = ViewUtils.getText(this.fragment.discountCodeEditText);
                        String comment5 = this.fragment.commentEditText.getText().toString();
                        MainActivity mainActivity4 = (MainActivity) activityCallback5;
                        mainActivity4.purchaseOrderData = purchaseOrder6;
                        mainActivity4.appliedDiscountCode = discountCode5;
                        mainActivity4.userComments = comment5;
                        mainActivity4.openCategoryProducts(EditAddressFragment.newInstance(customer2, billingAddress2, otherAddresses2, PendingAction.OPEN_ORDER_DETAILS, false), null);
                        return;
                    } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                        Address deliveryAddress2 = SnackbarHelper.findDeliveryAddress(this.fragment.customerAddresses);
                        ActivityCallback activityCallback6 = this.fragment.hostListener;
                        AddressType addressRole2 = AddressType.BILLING;
                        String id3 = billingAddress2.getId();
                        // Here the delivery id is the optional one and becomes null when no
                        // delivery address is saved.
                        String id4 = deliveryAddress2 != null ? deliveryAddress2.getId() : null;
                        PurchaseOrder purchaseOrder7 = this.fragment.purchaseOrderData;
                        String discountCode6 = ViewUtils.getText(this.fragment.discountCodeEditText);
                        String comment6 = this.fragment.commentEditText.getText().toString();
                        ((MainActivity) activityCallback6).handlePaymentRedirect(addressRole2, id3, id4, purchaseOrder7, discountCode6, comment6);
                        return;
                    } else {
                        return;
                    }
                }
                ViewUtils.showToast(R.string.error_billing_address_not_selected, context);
                return;
            // Mode 2 removes the discount. The code field is always cleared, but a server request
            // is made only when the order carries a non-zero discount amount.
            case 2:
                this.fragment.discountCodeEditText.getText().clear();
                if (this.fragment.purchaseOrderData.getDiscountAmountRespectVat() != 0.0d) {
                    long purchaseOrderId = this.fragment.purchaseOrderData.getPurchaseOrderId();
                    String purchaseOrderIdentifier = this.fragment.purchaseOrderData.getPurchaseOrderIdentifier();
                    // Without a network connection, only a short no-connection snackbar is shown
                    // and no request is sent, although the code field has already been cleared.
                    if (!ApptonizeApplication.instance.isNetworkConnected()) {
                        this.fragment.noConnectionSnackbar = SnackbarHelper.makeSnackbar(this.fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
                        this.fragment.noConnectionSnackbar.show();
                        return;
                    }
                    this.fragment.showDiscountProgress();
                    JSONObject json = new JSONObject();
                    // A JSONException from put is only logged, so the request still goes out with
                    // whatever fields were added.
                    try {
                        json.put("purchaseorderid", purchaseOrderId);
                        json.put("purchaseorderidentifier", purchaseOrderIdentifier);
                    } catch (JSONException e) {
                        ViewUtils.logException(e);
                    }
                    json.toString();
                    Logger2.log();
                    // The JSON text, with the application/json; charset=utf-8 media type, becomes
                    // the request body for removeDiscountCode.
                    cf.l0_2 requestBody = cf.m0_2.c(json.toString(), ra.x0_2.j("application/json; charset=utf-8"));
                    OrderDetailsFragment checkoutFragment2 = this.fragment;
                    // The call is kept on the fragment, and its result goes to
                    // CheckoutResultCallback in mode 2, after showDiscountProgress has already
                    // shown progress.
                    checkoutFragment2.unusedCall = AppUtils.createApiService(0, false).removeDiscountCode(requestBody);
                    checkoutFragment2.unusedCall.c(new CheckoutResultCallback(this.fragment, context, 2));
                    return;
                }
                return;
            // Mode 3 applies the typed code: the soft keyboard is hidden first, then the fragment
            // applies the code to this order's id and identifier.
            case 3:
                ((InputMethodManager) this.fragment.E().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.discountCodeEditText.getWindowToken(), 0);
                this.fragment.applyDiscountCode(context, this.fragment.purchaseOrderData.getPurchaseOrderId(), this.fragment.purchaseOrderData.getPurchaseOrderIdentifier(), ViewUtils.getText(this.fragment.discountCodeEditText));
                return;
            // Mode 4 places the order after three checks in this order: a delivery method is
            // selected, its options are all chosen, and both addresses exist. Each failure shows a
            // message and stops.
            case 4:
                if (this.fragment.deliveryMethodAdapter.getSelectedDelivery() != null) {
                    CheckoutMethodAdapter checkoutMethodAdapter = this.fragment.deliveryMethodAdapter;
                    // Option completeness is checked only when the selected row has view type 0;
                    // other row types skip straight to the address check.
                    boolean isDefaultViewType = checkoutMethodAdapter.getItemViewType(checkoutMethodAdapter.selectedPosition) == 0;
                    if (isDefaultViewType) {
                        DeliveryMethod deliveryMethod = this.fragment.deliveryMethodAdapter.getSelectedDelivery();
                        // A delivery method with open options must have all of them chosen first.
                        if (deliveryMethod == null || !deliveryMethod.isAllOptionsSelected()) {
                            // The message joins the missing option names with commas after the
                            // localized prefix; for example, missing options A and B give
                            // "<prefix>: A, B".
                            PriceFormatter.create(context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", this.fragment.deliveryMethodAdapter.getUnselectedOptionNames()))).show();
                            return;
                        }
                    }
                    if (SnackbarHelper.findDeliveryAddress(this.fragment.customerAddresses) == null || SnackbarHelper.findBillingAddress(this.fragment.customerAddresses) == null) {
                        ViewUtils.showToast(R.string.delivery_billing_addresses_missing, context);
                        return;
                    }
                    // Order page layouts ORDERPAGE_2 and ORDERPAGE_4 show the comment box. A typed
                    // comment is first sent with an update of the order.
                    boolean commentRequired = AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_2 || AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_4;
                    // With no comment to send, the order is sent directly when there is no in-app
                    // payment page or cash on delivery is chosen. Otherwise the payment details
                    // screen opens with the total including VAT.
                    if (!commentRequired || !ViewUtils.hasText(this.fragment.commentEditText)) {
                        if (!AppConfigHelper.isShowInAppPaymentPage2() || this.fragment.isCashOnDeliverySelected) {
                            OrderDetailsFragment checkoutFragment22 = this.fragment;
                            checkoutFragment22.sendPurchaseOrder(context, String.valueOf(checkoutFragment22.purchaseOrderData.getPurchaseOrderId()), this.fragment.purchaseOrderData.getPurchaseOrderIdentifier());
                            return;
                        }
                        ActivityCallback activityCallback7 = this.fragment.hostListener;
                        double totalAmountInclVat = this.fragment.purchaseOrderData.getTotalAmountInclVat();
                        String orderId = String.valueOf(this.fragment.purchaseOrderData.getPurchaseOrderId());
                        String purchaseOrderIdentifier2 = this.fragment.purchaseOrderData.getPurchaseOrderIdentifier();
                        ((MainActivity) activityCallback7).startPaymentDetails(totalAmountInclVat, orderId, purchaseOrderIdentifier2);
                        return;
                    } else if (commentRequired) {
                        this.fragment.submitOrder(context, new CheckoutCallbackAction(this.fragment, context, 9));
                        return;
                    } else {
                        return;
                    }
                }
                // Shown when no delivery method is selected at all.
                ViewUtils.showToast(R.string.error_delivery_method_not_selected, context);
                return;
            // Mode 5 leaves the whole submission, including the delivery methods, to the fragment.
            case 5:
                this.fragment.submitOrderWithDeliveryMethods(context);
                return;
            // Any mode outside 0 to 5 creates the order.
            default:
                this.fragment.createOrder(context);
                return;
        }
    }
}
