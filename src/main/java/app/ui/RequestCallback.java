/*
 * Handles the result of asynchronous network calls for several screens, and kind picks the screen.
 * Kind 0 updates a purchase order in order details, 1 reloads the address picker, 2 loads order
 * history and 3 selects a checkout payment method. Kinds 4, 5 and the default fetch product
 * details to add a product to the cart from a product list, the recently purchased list or the
 * wishlist. Method c receives a response and method a receives a Throwable. Both return at once,
 * before touching the owner fragment, when call.K() is true. Each case casts owner, arg0 and arg1
 * to the types it expects: a Context, request strings, a CheckoutCallbackAction, a payment method
 * id or a Product2.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.OrderHistoryHeader;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;
import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;

import callbacks.CheckoutCallbackAction;

import catalog.Product2;

import app.dialogs.DateAddComparator;

import ab.CompatUtils;

import app.core.AppConfigHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helpers.SnackbarHelper;

import app.checkout.Logger2;

import content.ProductDetails;

import purchase.PurchaseOrderResponse;

import views.ViewUtils;

import app.data.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The kind passed in must match the owner's type and the types of arg0 and arg1, because every
 * case casts them without checking. A mismatch fails with ClassCastException only when the
 * callback runs.
 */
public final class RequestCallback implements gg.g_2 {

    /**
     * Values 0 to 5 pick a specific case. Every other value falls to the wishlist case in both
     * callbacks.
     */
    public final int kind;
    public final androidx.fragment.app.u_2 owner;
    public final Object arg0;
    public final Object arg1;

    public RequestCallback(androidx.fragment.app.u_2 owner, Object arg0, Object arg1, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Every case first restores progress or selection state and then checks response.a(). All
     * cases except 3 also need a non-null response.b before applying the data. Otherwise control
     * falls to the failure handling at the end of the case.
     */
    @Override
    public final void c(gg.d_2 call, gg.p0_2 response) {
        switch (kind) {
            case 0: {
                // Returning here leaves the owner untouched, including its proceed progress
                // indicator.
                if (call.K()) return;
                response.a();
                Logger2.log();
                OrderDetailsFragment fragment = (OrderDetailsFragment) owner;
                // Progress is hidden before the result is checked, so it is cleared on the success
                // path and on the failure path.
                OrderDetailsFragment.hideProceedProgress(fragment);
                if (response.a()) {
                    PurchaseOrderResponse data = (PurchaseOrderResponse) response.b;
                    if (data != null) {
                        // The delivery method list is replaced before the totals are updated. Both
                        // read data.getDeliveryMethods(false), so the adapter and the totals get
                        // the same list.
                        fragment.deliveryMethodAdapter.replaceItems(data.getDeliveryMethods(false));
                        OrderDetailsFragment.updateOrderTotals(fragment,
                                data.getPurchaseOrderId(),
                                data.getPurchaseOrderIdentifier(),
                                data.getDeliveryCostsInclVat(),
                                data.getDeliveryCostsExclVat(),
                                data.getDiscountAmountInclVat(),
                                data.getDiscountAmountExclVat(),
                                data.getSubtotalAmountInclVat(),
                                data.getSubtotalAmountExclVat(),
                                data.getTaxAmounts(),
                                data.getTotalAmountInclVat(),
                                data.getTotalAmountExclVat(),
                                data.getDeliveryMethods(false)
                        );
                        // The payment page opens only when it is enabled in config and the
                        // fragment has no cash on delivery selected. Otherwise the order overview is
                        // requested. Both paths pass the purchase order id as a String.
                        CheckoutCallbackAction action = (CheckoutCallbackAction) arg1;
                        // The ids and amount passed on are read from the fragment's own
                        // purchaseOrderData field after updateOrderTotals has run, not from data
                        // directly.
                        if (AppConfigHelper.isShowInAppPaymentPage2() && !((OrderDetailsFragment) action.fragment).isCashOnDeliverySelected) {
                            ((MainActivity)((OrderDetailsFragment) action.fragment).hostListener).startPaymentDetails(
                                    ((OrderDetailsFragment) action.fragment).purchaseOrderData.getTotalAmountInclVat(),
                                    String.valueOf(((OrderDetailsFragment) action.fragment).purchaseOrderData.getPurchaseOrderId()),
                                    ((OrderDetailsFragment) action.fragment).purchaseOrderData.getPurchaseOrderIdentifier()
                            );
                        } else {
                            ((OrderDetailsFragment) action.fragment).sendPurchaseOrder(
                                    (Context)action.context,
                                    String.valueOf(((OrderDetailsFragment) action.fragment).purchaseOrderData.getPurchaseOrderId()),
                                    ((OrderDetailsFragment) action.fragment).purchaseOrderData.getPurchaseOrderIdentifier()
                            );
                        }
                        return;
                    }
                }
                // Reached when response.a() is false or the body is null. The update error uses
                // R.string.updating_order_failed with the Context in arg0, and then the host
                // navigates back out of order details.
                ViewUtils.showResponseError(R.string.updating_order_failed, response, ",\n", (Context) arg0);
                ((MainActivity)((OrderDetailsFragment) ((CheckoutCallbackAction)arg1).fragment).hostListener).onBackPressed();
                return;
            }
            case 1: {
                if (call.K()) return;
                response.a();
                Logger2.log();
                // The progress bar is swapped for the address list only when the bar exists and is
                // not already gone, so a second callback does not toggle visibility again.
                AddressPickerFragment fragment = (AddressPickerFragment) owner;
                if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.addressesView.setVisibility(View.VISIBLE);
                }
                if (response.a()) {
                    UserData userData = (UserData) response.b;
                    if (userData != null) {
                        fragment.userData = userData;
                        // A new address is searched for only when more addresses come back than
                        // addressAdapter.a(). For example, 3 returned against an a() of 2 starts a
                        // search for the first returned address whose id is not among the shown
                        // items.
                        if (fragment.userData.getAddresses() != null && fragment.userData.getAddresses().size() > fragment.addressAdapter.a()) {
                            // Pick the first address that the adapter does not show yet
                            Address newAddress = null;
                            for (Address address : fragment.userData.getAddresses()) {
                                boolean isKnownAddress = false;
                                // When a() is 0 no comparison runs, so the first returned address
                                // counts as new.
                                if (fragment.addressAdapter.a() != 0) {
                                    for (Object shownAddress : fragment.addressAdapter.items) {
                                        if (SnackbarHelper.areEqual(address.getId(), ((Address) shownAddress).getId())) {
                                            isKnownAddress = true;
                                            break;
                                        }
                                    }
                                }
                                if (!isKnownAddress) {
                                    newAddress = address;
                                    break;
                                }
                            }

                            if (newAddress != null) {
                                // If both ids are equal, both move to the new address. Otherwise
                                // only the id for the current addressType changes. For example,
                                // ids "12" and "12" with new "15" both become "15". With "12" and
                                // "14" under BILLING, customerId becomes "15" and
                                // customerIdentifier stays "14".
                                if (SnackbarHelper.areEqual(fragment.customerId, fragment.customerIdentifier)) {
                                    fragment.customerId = newAddress.getId();
                                    fragment.customerIdentifier = newAddress.getId();
                                } else {
                                    fragment.customerId = fragment.addressType == AddressType.BILLING ? newAddress.getId() : fragment.customerId;
                                    fragment.customerIdentifier = fragment.addressType == AddressType.DELIVERY ? newAddress.getId() : fragment.customerIdentifier;
                                }
                            }
                        }
                        ArrayList<Address> addresses = fragment.userData.getAddresses();
                        // The id to preselect comes from the field that matches the address type
                        // this picker edits.
                        String selectedId = fragment.addressType == AddressType.BILLING ? fragment.customerId : fragment.customerIdentifier;
                        fragment.addressAdapter.items.clear();
                        if (addresses != null) {
                            fragment.addressAdapter.items.addAll(addresses);
                        }
                        // Selection starts at the first item, or -1 for an empty list. The loop
                        // moves it to each default address it passes, and an id match sets it and
                        // stops. For items [A default, B, C matching], the result is 2. With no
                        // match, the last default wins.
                        fragment.addressAdapter.selectedPosition = !fragment.addressAdapter.items.isEmpty() ? 0 : -1;
                        for (int i = 0; i < fragment.addressAdapter.items.size(); i++) {
                            if (((Address) fragment.addressAdapter.items.get(i)).isDefault()) {
                                fragment.addressAdapter.selectedPosition = i;
                            }
                            if (SnackbarHelper.areEqual(((Address) fragment.addressAdapter.items.get(i)).getId(), selectedId)) {
                                fragment.addressAdapter.selectedPosition = i;
                                break;
                            }
                        }
                        fragment.addressAdapter.d();
                        return;
                    }
                }
                // Reached on a failed or empty response. The message array built from the response
                // and R.string.addresses_load_failed goes to showError with both request strings
                // from arg0 and arg1.
                String[] message = CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.addresses_load_failed)).getErrorMessage();
                AddressPickerFragment.showError(fragment, (String) arg0, (String) arg1, message);
                return;
            }
            case 2: {
                if (call.K()) return;
                response.a();
                Logger2.log();
                OrdersHistoryFragment fragment = (OrdersHistoryFragment) owner;
                if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.ordersRecyclerView.setVisibility(View.VISIBLE);
                }
                if (response.a()) {
                    // The body is cast to a list of OrderSummary without a check. A wrong element
                    // type would only fail in the loop below.
                    ArrayList<OrderSummary> data = (ArrayList<OrderSummary>) response.b;
                    if (data != null) {
                        if (!data.isEmpty()) {
                            // The same formatter is given to the comparator and used to parse each
                            // getDateAdd, so sorting and grouping read dates the same way.
                            org.joda.time.format.DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                            // reverseOrder inverts DateAddComparator, so orders come out opposite
                            // to that comparator's order. The 1 is passed straight to its
                            // constructor.
                            Collections.sort(data, Collections.reverseOrder(new DateAddComparator(dateFormatter, 1)));
                            ArrayList<Object> sortedData = new ArrayList<Object>();
                            // date holds the printed day of the last parsed item, so a header is
                            // added whenever the day changes. Two orders on one day followed by
                            // one on another give header, order, order, header, order.
                            String date = "";
                            for (OrderSummary item : data) {
                                try {
                                    org.joda.time.DateTime dateAdd = dateFormatter.withOffsetParsed().parseDateTime(item.getDateAdd());
                                    org.joda.time.format.DateTimeFormatter dateFormat = org.joda.time.format.DateTimeFormat.forPattern("d MMMM, yyyy");
                                    // The printed d MMMM, yyyy strings are compared, so orders on
                                    // the same calendar day in their parsed offset share one
                                    // header whatever their time.
                                    if (!date.equalsIgnoreCase(dateFormat.print(dateAdd))) {
                                        sortedData.add(new OrderHistoryHeader(dateFormat.print(dateAdd)));
                                        sortedData.add(item);
                                    } else {
                                        sortedData.add(item);
                                    }
                                    date = dateFormat.print(dateAdd);
                                } catch (UnsupportedOperationException | IllegalArgumentException ex) {
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                    ex.printStackTrace();
                                }
                            }
                            // The adapter items are replaced as a whole with a mixed list of
                            // OrderHistoryHeader and OrderSummary objects.
                            OrdersHistoryFragment.toggleEmptyState(fragment, false);
                            fragment.ordersAdapter.items.clear();
                            fragment.ordersAdapter.items.addAll(sortedData);
                            fragment.ordersAdapter.d();
                            return;
                        } else {
                            // An empty successful result turns on the empty state and clears the
                            // adapter, instead of showing an error.
                            OrdersHistoryFragment.toggleEmptyState(fragment, true);
                            fragment.ordersAdapter.items.clear();
                            fragment.ordersAdapter.d();
                            return;
                        }
                    }
                }
                // A failed or null response shows the load error built with
                // R.string.orders_load_failed, together with the request strings.
                String[] message = CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.orders_load_failed)).getErrorMessage();
                OrdersHistoryFragment.showLoadError(fragment, (String) arg0, (String) arg1, message);
                return;
            }
            case 3: {
                if (call.K()) return;
                response.a();
                Logger2.log();
                // Progress is hidden before the response is checked. On failure the adapter
                // selection is cleared and paymentMethodId keeps its old value. On success the id
                // in arg1 becomes the chosen method.
                CheckoutFragment.hidePayProgress((CheckoutFragment) owner);
                if (!response.a()) {
                    ViewUtils.showResponseError(R.string.selecting_payment_method_failed, response, ",\n", (Context) arg0);
                    ((CheckoutFragment) owner).paymentMethodAdapter.clearSelection();
                } else {
                    ((CheckoutFragment) owner).paymentMethodId = (String) arg1;
                }
                return;
            }
            case 4: {
                if (call.K()) return;
                response.a();
                Logger2.log();
                ProductListFragment fragment = (ProductListFragment) owner;
                // lastBoundId is reset to -1 before the result is checked, so it is reset on both
                // success and failure.
                fragment.productsAdapter.lastBoundId = -1L;
                fragment.productsAdapter.d();
                if (response.a()) {
                    ArrayList<ProductDetails> data = (ArrayList<ProductDetails>) response.b;
                    if (data != null) {
                        // Only the first returned element is used, and an empty list is treated
                        // like a missing product.
                        ProductDetails productDetails = data.isEmpty() ? null : data.get(0);
                        // A product with no options or variants, or whose variants
                        // AppUtils.allOutOfStock reports as all out of stock, gets the
                        // not-in-stock toast instead of the cart flow.
                        if (productDetails != null &&
                                productDetails.getOptions() != null &&
                                !productDetails.getOptions().isEmpty() &&
                                productDetails.getVariants() != null &&
                                !productDetails.getVariants().isEmpty() &&
                                !AppUtils.allOutOfStock(productDetails.getVariants(), true)
                        ) {
                            // The product goes straight to the cart when allValuesSingle holds and
                            // the stock display mode is HIDE or PREVIEW. Otherwise the option
                            // selector opens, prefilled with single-value option ids only under
                            // those same two modes.
                            if (AppUtils.allValuesSingle(productDetails.getOptions(), productDetails.getVariants()) && (AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.PREVIEW)) {
                                ProductListFragment.addVariantToCart(fragment, (Product2) arg1, productDetails, AppUtils.collectSingleOptionIds(productDetails.getOptions(), productDetails.getVariants()));
                            } else {
                                ArrayList variantSelectModels = new ArrayList<>();
                                if (AppUtils.hasSingleValueOption(productDetails.getOptions(), productDetails.getVariants()) && (AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.PREVIEW)) {
                                    variantSelectModels.addAll(AppUtils.collectSingleOptionIds(productDetails.getOptions(), productDetails.getVariants()));
                                }
                                ProductListFragment.showVariantOptions(fragment, (Product2) arg1, productDetails, variantSelectModels);
                            }
                            return;
                        }
                        ViewUtils.showToast(R.string.overview_product_not_in_stock, (Context) arg0);
                        return;
                    }
                }
                // The error message result is not used. The snackbar shows the fixed failed-adding
                // text, is passed -1, and is kept in generalSnackbar on the fragment.
                CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart)).getErrorMessage();
                fragment.generalSnackbar = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart), -1);
                fragment.generalSnackbar.show();
                return;
            }
            case 5: {
                if (call.K()) return;
                response.a();
                Logger2.log();
                // This follows the same add-to-cart flow as kind 4 for the recently purchased
                // list. It resets adapter.selectedId and uses that fragment's own cart, option and
                // pendingSnackbar members.
                RecentlyPurchasedFragment fragment = (RecentlyPurchasedFragment) owner;
                fragment.adapter.selectedId = -1L;
                fragment.adapter.d();
                if (response.a()) {
                    ArrayList<ProductDetails> data = (ArrayList<ProductDetails>) response.b;
                    if (data != null) {
                        ProductDetails productDetails = data.isEmpty() ? null : data.get(0);
                        if (productDetails != null &&
                                productDetails.getOptions() != null &&
                                !productDetails.getOptions().isEmpty() &&
                                productDetails.getVariants() != null &&
                                !productDetails.getVariants().isEmpty() &&
                                !AppUtils.allOutOfStock(productDetails.getVariants(), true)
                        ) {
                            if (AppUtils.allValuesSingle(productDetails.getOptions(), productDetails.getVariants()) && (AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.PREVIEW)) {
                                RecentlyPurchasedFragment.addSelectionToCart(fragment, (Product2) arg1, productDetails, AppUtils.collectSingleOptionIds(productDetails.getOptions(), productDetails.getVariants()));
                            } else {
                                ArrayList variantSelectModels = new ArrayList<>();
                                if (AppUtils.hasSingleValueOption(productDetails.getOptions(), productDetails.getVariants()) && (AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.PREVIEW)) {
                                    variantSelectModels.addAll(AppUtils.collectSingleOptionIds(productDetails.getOptions(), productDetails.getVariants()));
                                }
                                RecentlyPurchasedFragment.showNextOptionSelection(fragment, (Product2) arg1, productDetails, variantSelectModels);
                            }
                            return;
                        }
                        ViewUtils.showToast(R.string.overview_product_not_in_stock, (Context) arg0);
                        return;
                    }
                }
                CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart)).getErrorMessage();
                fragment.pendingSnackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart), -1);
                fragment.pendingSnackbar.show();
                return;
            }
            // Any kind other than 0 to 5 runs the wishlist version of the add-to-cart flow, with
            // wishlistAdapter and addSnackbar.
            default: {
                if (call.K()) return;
                response.a();
                Logger2.log();
                WishlistFragment fragment = (WishlistFragment) owner;
                fragment.wishlistAdapter.selectedId = -1L;
                fragment.wishlistAdapter.d();
                if (response.a()) {
                    ArrayList<ProductDetails> data = (ArrayList<ProductDetails>) response.b;
                    if (data != null) {
                        ProductDetails productDetails = data.isEmpty() ? null : data.get(0);
                        if (productDetails != null &&
                                productDetails.getOptions() != null &&
                                !productDetails.getOptions().isEmpty() &&
                                productDetails.getVariants() != null &&
                                !productDetails.getVariants().isEmpty() &&
                                !AppUtils.allOutOfStock(productDetails.getVariants(), true)
                        ) {
                            if (AppUtils.allValuesSingle(productDetails.getOptions(), productDetails.getVariants()) && (AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.PREVIEW)) {
                                WishlistFragment.addVariantToCart(fragment, (Product2) arg1, productDetails, AppUtils.collectSingleOptionIds(productDetails.getOptions(), productDetails.getVariants()));
                            } else {
                                ArrayList variantSelectModels = new ArrayList<>();
                                if (AppUtils.hasSingleValueOption(productDetails.getOptions(), productDetails.getVariants()) && (AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getStockDisplayMode() == GiftDisplayMode.PREVIEW)) {
                                    variantSelectModels.addAll(AppUtils.collectSingleOptionIds(productDetails.getOptions(), productDetails.getVariants()));
                                }
                                WishlistFragment.showOptionSelector(fragment, (Product2) arg1, productDetails, variantSelectModels);
                            }
                            return;
                        }
                        ViewUtils.showToast(R.string.overview_product_not_in_stock, (Context) arg0);
                        return;
                    }
                }
                CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart)).getErrorMessage();
                fragment.addSnackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart), -1);
                fragment.addSnackbar.show();
                return;
            }
        }
    }

    /**
     * Handles a failed call. Each case reports the throwable, restores the same progress or
     * selection state as c does, and shows a fixed error in place of a response message.
     */
    @Override
    public final void a(gg.d_2 call, Throwable throwable) {
        switch (kind) {
            case 0: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    OrderDetailsFragment.hideProceedProgress((OrderDetailsFragment) owner);
                    // As in c, a failed order update ends by navigating back out of order details.
                    ViewUtils.showToast(R.string.updating_order_failed, (Context) arg0);
                    ((MainActivity)((OrderDetailsFragment) ((CheckoutCallbackAction)arg1).fragment).hostListener).onBackPressed();
                    return;
                }
                return;
            }
            case 1: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    AddressPickerFragment fragment = (AddressPickerFragment) owner;
                    if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.addressesView.setVisibility(View.VISIBLE);
                    }
                    // null is passed as the message because no response exists to build one from.
                    AddressPickerFragment.showError(fragment, (String) arg0, (String) arg1, null);
                }
                return;
            }
            case 2: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    OrdersHistoryFragment fragment = (OrdersHistoryFragment) owner;
                    if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.ordersRecyclerView.setVisibility(View.VISIBLE);
                    }
                    OrdersHistoryFragment.showLoadError(fragment, (String) arg0, (String) arg1, null);
                }
                return;
            }
            case 3: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    CheckoutFragment.hidePayProgress((CheckoutFragment) owner);
                    // The toast uses the fixed payment-selection error, and clearing the selection
                    // leaves paymentMethodId unchanged.
                    ViewUtils.showToast(R.string.selecting_payment_method_failed, (Context) arg0);
                    ((CheckoutFragment) owner).paymentMethodAdapter.clearSelection();
                }
                return;
            }
            case 4: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    ProductListFragment fragment = (ProductListFragment) owner;
                    // The adapter reset and the snackbar match the failure path of c, so both
                    // kinds of failure look the same to the user.
                    fragment.productsAdapter.lastBoundId = -1L;
                    fragment.productsAdapter.d();
                    fragment.generalSnackbar = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart), -1);
                    fragment.generalSnackbar.show();
                }
                return;
            }
            case 5: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    RecentlyPurchasedFragment fragment = (RecentlyPurchasedFragment) owner;
                    fragment.adapter.selectedId = -1L;
                    fragment.adapter.d();
                    fragment.pendingSnackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart), -1);
                    fragment.pendingSnackbar.show();
                }
                return;
            }
            default: {
                if (!call.K()) {
                    ViewUtils.reportError(throwable, throwable);
                    WishlistFragment fragment = (WishlistFragment) owner;
                    fragment.wishlistAdapter.selectedId = -1L;
                    fragment.wishlistAdapter.d();
                    fragment.addSnackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_failed_adding_to_cart), -1);
                    fragment.addSnackbar.show();
                }
                return;
            }
        }
    }
}
