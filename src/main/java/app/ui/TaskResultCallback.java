/*
 * ApiCallback for ShoppingCartFragment's express checkout, with mode choosing the step. Mode 0
 * handles the user profile response: it checks the billing and delivery addresses, then asks for a
 * missing province, opens the profile editor, or submits the order. Any other mode handles the
 * created purchase order by starting checkout with its URL and total. Both steps ignore cancelled
 * calls. On errors and failures they hide the express-checkout progress before showing a toast.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import helpers.SnackbarHelper;

import c3.CartHost;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ab.CompatUtils;

import app.core.AppConfigHelper;

import views.ViewUtils;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import app.checkout.Logger2;

import purchase.PurchaseOrder;

import toast.ToastHelper;

import java.util.ArrayList;

public final class TaskResultCallback implements ApiCallback {

    public final ShoppingCartFragment owner;
    public final Context context;
    public final int mode;

    public TaskResultCallback(ShoppingCartFragment owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch (mode) {
            case 0:
                // A cancelled call returns before anything else, so the progress indicator is not
                // hidden here either.
                if (apiCall.isCanceled()) {
                    return;
                }
                apiResponse.isSuccessful();
                Logger2.logResponse();
                // An unsuccessful response, an empty body or a null customer all fall through to
                // the error toast below.
                if (apiResponse.isSuccessful()) {
                    Object body = apiResponse.body;
                    if (body != null) {
                        UserData userData = (UserData) body;
                        if (userData.getCustomer() != null) {
                            Address primaryAddress = SnackbarHelper.findBillingAddress(userData.getAddresses());
                            Address secondaryAddress = SnackbarHelper.findDeliveryAddress(userData.getAddresses());
                            // The order is submitted only when the address list exists and both a
                            // billing and a delivery address are found; otherwise the profile
                            // editor opens.
                            if (userData.getAddresses() != null && primaryAddress != null && secondaryAddress != null) {
                                // The billing address is checked before the delivery address, so
                                // when both lack a region only the billing dialog appears. A
                                // region made only of spaces counts as missing.
                                EcommercePlatform platform = AppConfigHelper.getEcommercePlatform();
                                // Shopify needs a region for countries that have regions.
                                if (platform == EcommercePlatform.SHOPIFY && e_2.h(primaryAddress.getCountryCode()).hasRegions()
                                        && (primaryAddress.getRegionCode() == null || primaryAddress.getRegionCode().trim().isEmpty())) {
                                    owner.hideExpressCheckoutProgress();
                                    CartHost host = owner.cartHost;
                                    Customer customer = userData.getCustomer();
                                    ArrayList<Address> addresses = userData.getAddresses();
                                    ((MainActivity) host).showProvinceMissingDialog(customer, primaryAddress, addresses);
                                    return;
                                }
                                // Same region check as above, applied to the delivery address.
                                if (AppConfigHelper.getEcommercePlatform() == EcommercePlatform.SHOPIFY && e_2.h(secondaryAddress.getCountryCode()).hasRegions()
                                        && (secondaryAddress.getRegionCode() == null || secondaryAddress.getRegionCode().trim().isEmpty())) {
                                    owner.hideExpressCheckoutProgress();
                                    CartHost host = owner.cartHost;
                                    Customer customer = userData.getCustomer();
                                    ArrayList<Address> addresses = userData.getAddresses();
                                    ((MainActivity) host).showProvinceMissingDialog(customer, secondaryAddress, addresses);
                                    return;
                                }
                                // Unlike the other exits, this path leaves the progress indicator
                                // visible while the order is submitted with the cart products and
                                // every address.
                                owner.submitOrder(context, owner.cartProducts, userData.getAddresses());
                                return;
                            }
                            owner.hideExpressCheckoutProgress();
                            CartHost host = owner.cartHost;
                            Customer customer = userData.getCustomer();
                            ((MainActivity) host).openCategoryProducts(EditUserDetailsFragment.newInstance(userData, false), null);
                            return;
                        }
                    }
                }
                owner.hideExpressCheckoutProgress();
                // Error messages from the response, or the profile-load string as a fallback, are
                // joined with ",\n", so ["a", "b"] shows as "a", a comma, a line break, then "b".
                ToastHelper.makeToast(context,
                        TextUtils.join(",\n",
                        CompatUtils.loadConfig(apiResponse, e_2.f(R.string.userprofile_load_failed)).getErrorMessage()))
                        .show();
                break;
            default:
                if (apiCall.isCanceled()) {
                    return;
                }
                apiResponse.isSuccessful();
                Logger2.logResponse();
                // Progress is hidden before the result is checked, so it goes away on both success
                // and error.
                owner.hideExpressCheckoutProgress();
                if (apiResponse.isSuccessful()) {
                    Object body = apiResponse.body;
                    if (body != null) {
                        CartHost host = owner.cartHost;
                        PurchaseOrder order = (PurchaseOrder) body;
                        // The order's VAT-inclusive total and checkout URL are passed to
                        // beginCheckout on the MainActivity host.
                        double totalAmountInclVat = order.getTotalAmountInclVat();
                        String checkoutUrl = order.getCheckoutUrl();
                        ((MainActivity) host).beginCheckout(checkoutUrl, totalAmountInclVat);
                        return;
                    }
                }
                // Same ",\n" separator as mode 0, with the order-creation message as the fallback.
                ViewUtils.showResponseError(R.string.creating_order_failed, apiResponse, ",\n", context);
                break;
        }
    }

    @Override
    public void onFailure(ApiCall apiCall, Throwable th) {
        switch (mode) {
            case 0:
                // Failures are ignored for cancelled calls; otherwise the throwable goes to
                // Crashlytics and a fixed profile-load message is shown.
                if (apiCall.isCanceled()) {
                    return;
                }
                th.getMessage();
                Logger2.logFailure();
                FirebaseCrashlytics.getInstance().recordException(th);
                owner.hideExpressCheckoutProgress();
                ToastHelper.makeToast(context, e_2.f(R.string.userprofile_load_failed)).show();
                break;
            default:
                // Same failure handling as mode 0, but with the order-creation message.
                if (apiCall.isCanceled()) {
                    return;
                }
                th.getMessage();
                Logger2.logFailure();
                FirebaseCrashlytics.getInstance().recordException(th);
                owner.hideExpressCheckoutProgress();
                ToastHelper.makeToast(context, e_2.f(R.string.creating_order_failed)).show();
                break;
        }
    }
}
