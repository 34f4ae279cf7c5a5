/*
 * Network callback with two modes chosen by kind. Kind 0 takes the user-profile response on the
 * way to order details; any other kind takes the response of creating a purchase order and starts
 * checkout. Both modes ignore cancelled calls and hide the activity's loading state. On failure,
 * or when the response is unusable, both show a snackbar. For kind 0 the customer is stored in
 * activity.orderCustomerInfo, then checked in a fixed order: phone, mobile phone, presence of
 * addresses, billing region, delivery region. The first check that fails opens its own dialog and
 * ends the handler.
 */
package app.dialogs;

import android.text.TextUtils;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.AppConfigHelper;

import ab.CompatUtils;

import format.PriceFormatter;

import app.checkout.Logger2;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import purchase.PurchaseOrder;

import app.ui.OrderAction;
import app.ui.OrderDetailsFragment;

import helpers.SnackbarHelper;

public final class OrderCallback implements ApiCallback {
    public final int kind;
    public final MainActivity activity;

    public OrderCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * On failure, the throwable is recorded in Crashlytics before loading is hidden, then a
     * snackbar is shown with the message resource for the mode.
     */
    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        switch (this.kind) {
            case 0:
                if (apiCall.isCanceled()) {
                    return;
                }
                int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                throwable.getMessage();
                Logger2.logFailure();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                this.activity.hideLoading();
                PriceFormatter.makeSnackbar(this.activity, e_2.f(R.string.userprofile_load_failed)).show();
                return;
            default:
                if (apiCall.isCanceled()) {
                    return;
                }
                int defaultRequestCode = MainActivity.DEFAULT_TAB_INDEX;
                throwable.getMessage();
                Logger2.logFailure();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                this.activity.hideLoading();
                PriceFormatter.makeSnackbar(this.activity, e_2.f(R.string.creating_order_failed)).show();
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!apiCall.isCanceled()) {
                    int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                    apiResponse.isSuccessful();
                    Logger2.logResponse();
                    activity.hideLoading();
                    // A non-success response, a null body or a null customer all fall through to
                    // the error snackbar at the end of this branch.
                    if (apiResponse.isSuccessful()) {
                        Object body = apiResponse.body;
                        if (body != null) {
                            UserData userData = (UserData) body;
                            if (userData.getCustomer() != null) {
                                // Stored on the activity before the checks; every dialog and the
                                // order details screen below receives it read back from
                                // activity.orderCustomerInfo.
                                activity.orderCustomerInfo = userData.getCustomer();
                                Address billingAddress = SnackbarHelper.findBillingAddress(userData.getAddresses());
                                Address shippingAddress = SnackbarHelper.findDeliveryAddress(userData.getAddresses());
                                // A phone number that is null or only whitespace counts as
                                // missing: "  " trims to empty and opens the dialog.
                                if (AppConfigHelper.isPhoneNumberRequired()
                                        && (activity.orderCustomerInfo.getPhoneNumber() == null || activity.orderCustomerInfo.getPhoneNumber().trim().isEmpty())) {
                                    activity.showPhoneRequiredDialog(userData);
                                    return;
                                }
                                // Checked only after the phone check passes, so at most one of the
                                // two phone dialogs opens per response.
                                if (AppConfigHelper.isMobilePhoneNumberRequired() && (activity.orderCustomerInfo.getMobilePhoneNumber() == null
                                        || activity.orderCustomerInfo.getMobilePhoneNumber().trim().isEmpty())) {
                                    activity.showPhoneNumberDialog(userData);
                                    return;
                                }
                                // All three must be present; a customer who has only a billing
                                // address goes to the billing address dialog instead of order
                                // details.
                                if (userData.getAddresses() != null && billingAddress != null && shippingAddress != null) {
                                    EcommercePlatform platform = AppConfigHelper.getPlatform();
                                    EcommercePlatform shopify = EcommercePlatform.SHOPIFY;
                                    // Shopify needs a region for countries that have regions.
                                    if (platform == shopify && e_2.h(billingAddress.getCountryCode()).hasRegions()
                                            && (billingAddress.getRegionCode() == null || billingAddress.getRegionCode().trim().isEmpty())) {
                                        activity.showProvinceMissingDialog(activity.orderCustomerInfo, billingAddress, userData.getAddresses());
                                        return;
                                    }
                                    // The delivery address is checked only after the billing
                                    // address passes, so at most one region dialog opens per
                                    // response.
                                    if (AppConfigHelper.getPlatform() == shopify && e_2.h(shippingAddress.getCountryCode()).hasRegions()
                                            && (shippingAddress.getRegionCode() == null || shippingAddress.getRegionCode().trim().isEmpty())) {
                                        activity.showProvinceMissingDialog(activity.orderCustomerInfo, shippingAddress, userData.getAddresses());
                                        return;
                                    }
                                    // The activity's list object is kept and refilled with the
                                    // latest addresses, and that same list is passed to
                                    // OrderDetailsFragment.
                                    activity.orderAddresses.clear();
                                    activity.orderAddresses.addAll(userData.getAddresses());
                                    activity.openCategoryProducts(OrderDetailsFragment.newInstance(activity.orderCustomerInfo, activity.orderAddresses), null);
                                    return;
                                }
                                // Reached when the address list, the billing address or the
                                // delivery address is null; the dialog is told to continue with
                                // OPEN_ORDER_DETAILS.
                                activity.showBillingAddressDialog(activity.orderCustomerInfo, OrderAction.OPEN_ORDER_DETAILS);
                                return;
                            }
                        }
                    }
                    // The messages from getErrorMessage are joined with a comma and a newline, so
                    // two messages a and b show as "a," followed by "b" on the next line.
                    PriceFormatter.makeSnackbar(activity, TextUtils.join(",\n",
                            CompatUtils.loadConfig(apiResponse, e_2.f(R.string.userprofile_load_failed)).getErrorMessage()))
                            .show();
                }
                return;
            // Any kind other than 0 handles the response to creating a purchase order.
            default:
                if (!apiCall.isCanceled()) {
                    int defaultRequestCode = MainActivity.DEFAULT_TAB_INDEX;
                    apiResponse.isSuccessful();
                    Logger2.logResponse();
                    activity.hideLoading();
                    if (apiResponse.isSuccessful()) {
                        Object body = apiResponse.body;
                        if (body != null) {
                            // The drawer tab state is set to 1 before checkout starts with the
                            // order's checkout URL and its total including VAT.
                            activity.setDrawerTabState(1);
                            PurchaseOrder purchaseOrder = (PurchaseOrder) body;
                            double totalAmountInclVat = purchaseOrder.getTotalAmountInclVat();
                            activity.beginCheckout(purchaseOrder.getCheckoutUrl(), totalAmountInclVat);
                            return;
                        }
                    }
                    // Reached for a non-success response or a null body, with the same
                    // comma-and-newline joining as the profile branch.
                    PriceFormatter.makeSnackbar(activity, TextUtils.join(",\n",
                            CompatUtils.loadConfig(apiResponse, e_2.f(R.string.creating_order_failed)).getErrorMessage()))
                            .show();
                }
                return;
        }
    }
}
