/*
 * Network callback with two modes chosen by kind. Kind 0 belongs to a MainActivity: it opens a
 * product screen from a loaded Product, or, when no product comes back, shows the URL held in
 * first with the title held in extra, either in an in-app web view fragment or through
 * AppUtils.openUrl. Any other kind belongs to a BaseProductFragment: it checks the user profile
 * for both addresses and their region codes, then adds the selected variant to the cart. Otherwise
 * it hides the fragment's progress and opens a dialog through activityCallbacks cast to
 * MainActivity. What first and extra hold depends on kind, so callers must pass matching types.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.u_2;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import app.data.AppUtils;

import com.bumptech.glide.e_2;

import app.core.AppConfigHelper;

import views.ViewUtils;

import callbacks.ActivityCallbacks;

import app.checkout.Logger2;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import product.BaseProductFragment;
import productpage.ProductCardBuilder;

import catalog.Product;
import catalog.ProductVariant;

import app.ui.OrderAction;
import app.ui.WebViewFragment;

import helpers.SnackbarHelper;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserProfileCallback implements ApiCallback {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Serializable extra;

    /**
     * owner is a MainActivity for kind 0 and a BaseProductFragment otherwise; first is a URL
     * string or a Context; extra is a title string or the list searched for the selected variant.
     */
    public UserProfileCallback(Object owner, Object first, Serializable extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.extra = extra;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        switch (this.kind) {
            case 0:
                if (apiCall.isCanceled()) {
                    return;
                }
                // Kind 0 only logs and hides loading, so no message is shown to the user.
                int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                ViewUtils.logThrowable(throwable, throwable);
                ((MainActivity) this.owner).hideLoading();
                return;
            default:
                if (apiCall.isCanceled()) {
                    return;
                }
                // The other kind hides the fragment's progress and shows a toast, using first as
                // the Context.
                int noFlags = BaseProductFragment.DEFAULT_INDEX;
                ViewUtils.logThrowable(throwable, throwable);
                ((BaseProductFragment) this.owner).hideExpressCheckoutProgress();
                ViewUtils.showToast(R.string.userprofile_load_failed, (Context) this.first);
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch (this.kind) {
            case 0:
                if (!apiCall.isCanceled()) {
                    int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                    apiResponse.isSuccessful();
                    Logger2.logResponse();
                    MainActivity activity = (MainActivity) this.owner;
                    activity.hideLoading();
                    if (apiResponse.isSuccessful()) {
                        Object body = apiResponse.body;
                        if (body != null) {
                            Product product = (Product) body;
                            ProductCardBuilder builder = new ProductCardBuilder();
                            // The product goes into the builder's arguments under the key
                            // loadedProduct before build is called.
                            builder.arguments.putParcelable("loadedProduct", product);
                            activity.openCategoryProducts(builder.build(), null);
                            return;
                        }
                    }
                    // Product could not be loaded: show the page itself instead.
                    if (AppConfigHelper.useInAppWebView()) {
                        String url = (String) this.first;
                        String urlTitle = (String) this.extra;
                        // The URL and title travel in a Bundle under the keys url and urlTitle,
                        // passed to the fragment through o0 before it is opened.
                        u_2 webViewFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("urlTitle", urlTitle);
                        webViewFragment.o0(bundle);
                        activity.openCategoryProducts(webViewFragment, null);
                    } else {
                        // When the in-app web view is off, the URL is handed to AppUtils.openUrl
                        // with the activity.
                        AppUtils.openUrl(activity, (String) this.first);
                    }
                }
                return;
            default:
                if (!apiCall.isCanceled()) {
                    int noFlags = BaseProductFragment.DEFAULT_INDEX;
                    apiResponse.isSuccessful();
                    Logger2.logResponse();
                    if (apiResponse.isSuccessful()) {
                        Object body = apiResponse.body;
                        if (body != null) {
                            UserData userData = (UserData) body;
                            if (userData.getCustomer() != null) {
                                Address billingAddress = SnackbarHelper.findBillingAddress(userData.getAddresses());
                                Address shippingAddress = SnackbarHelper.findDeliveryAddress(userData.getAddresses());
                                // All three must be present; otherwise the billing address dialog
                                // below is opened with OrderAction.NONE.
                                if (userData.getAddresses() != null && billingAddress != null && shippingAddress != null) {
                                    EcommercePlatform platform = AppConfigHelper.getPlatform();
                                    EcommercePlatform shopify = EcommercePlatform.SHOPIFY;
                                    // Shopify needs a region for countries that have regions.
                                    if (platform == shopify && e_2.h(billingAddress.getCountryCode()).hasRegions()
                                            && (billingAddress.getRegionCode() == null || billingAddress.getRegionCode().trim().isEmpty())) {
                                        // Progress is hidden before any dialog, because the
                                        // add-to-cart step will not run on this path.
                                        BaseProductFragment fragment = (BaseProductFragment) this.owner;
                                        fragment.hideExpressCheckoutProgress();
                                        ActivityCallbacks callbacks = fragment.activityCallbacks;
                                        Customer customer = userData.getCustomer();
                                        ArrayList<Address> addresses = userData.getAddresses();
                                        ((MainActivity) callbacks).showProvinceMissingDialog(customer, billingAddress, addresses);
                                        return;
                                    }
                                    // The delivery address is checked only after the billing
                                    // address passes, so at most one region dialog opens per
                                    // response.
                                    if (AppConfigHelper.getPlatform() == shopify && e_2.h(shippingAddress.getCountryCode()).hasRegions()
                                            && (shippingAddress.getRegionCode() == null || shippingAddress.getRegionCode().trim().isEmpty())) {
                                        BaseProductFragment fragment = (BaseProductFragment) this.owner;
                                        fragment.hideExpressCheckoutProgress();
                                        ActivityCallbacks callbacks = fragment.activityCallbacks;
                                        Customer customer = userData.getCustomer();
                                        ArrayList<Address> addresses = userData.getAddresses();
                                        ((MainActivity) callbacks).showProvinceMissingDialog(customer, shippingAddress, addresses);
                                        return;
                                    }
                                    BaseProductFragment fragment = (BaseProductFragment) this.owner;
                                    // The variant is looked up in the list passed as extra; when
                                    // none is found, an empty string is sent as the variant id.
                                    ProductVariant variant = fragment.findSelectedVariant((ArrayList) this.extra);
                                    String variantId = variant == null ? "" : variant.getId();
                                    // The product id and quantity come from the fragment's current
                                    // state, and progress stays visible here, unlike on the dialog
                                    // paths.
                                    fragment.addToCart((Context) this.first, fragment.product.getId(), fragment.getQuantity(), variantId, userData.getAddresses());
                                    return;
                                }
                                BaseProductFragment fragment = (BaseProductFragment) this.owner;
                                fragment.hideExpressCheckoutProgress();
                                ActivityCallbacks callbacks = fragment.activityCallbacks;
                                Customer customer = userData.getCustomer();
                                OrderAction orderAction = OrderAction.NONE;
                                ((MainActivity) callbacks).showBillingAddressDialog(customer, orderAction);
                                return;
                            }
                        }
                    }
                    ((BaseProductFragment) this.owner).hideExpressCheckoutProgress();
                    // Reached for a non-success response, a null body or a null customer; the
                    // response's error text is joined with a comma and a newline and shown using
                    // first as the Context.
                    ViewUtils.showResponseError(R.string.userprofile_load_failed, apiResponse, ",\n", (Context) this.first);
                }
                return;
        }
    }
}
