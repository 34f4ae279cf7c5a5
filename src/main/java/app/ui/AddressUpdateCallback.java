/*
 * Handles the result of an address update started from EditAddressFragment. Canceled calls are
 * ignored. Otherwise both outcomes first hide the fragment's progress indicator. A failure is
 * logged, recorded in Crashlytics and shown as a toast. A successful response with a body clears
 * the form and navigates. With type 0 the navigation follows the fragment's actionAfter: go back,
 * or pop two entries and open order details from the returned addresses plus checkout state held
 * on MainActivity. Other types simply go back.
 */
package app.ui;

import android.content.Context;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.AddressResponse;

import app.checkout.Logger2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import java.util.ArrayList;

import format.PriceFormatter;

import views.ViewUtils;

public final class AddressUpdateCallback implements ApiCallback {

    public final EditAddressFragment presenter;
    public final Context context;
    /**
     * Selects the branch in both callbacks. Type 0 can continue into order details, and any other
     * value only navigates back.
     */
    public final int type;

    public AddressUpdateCallback(EditAddressFragment presenter, Context context, int type) {
        this.type = type;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        switch (type) {
            case 0 -> {
                // A canceled call returns before touching the fragment, so a cancel never triggers
                // a progress change or a toast.
                if (call.isCanceled()) return;
                throwable.getMessage();
                Logger2.logError();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                EditAddressFragment.hideActionProgress(presenter);
                PriceFormatter.makeToast(context, com.bumptech.glide.e_2.f(R.string.updating_address_failed)).show();
            }
            default -> {
                if (call.isCanceled()) return;

                throwable.getMessage();
                Logger2.logError();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                EditAddressFragment.hideActionProgress(presenter);
                PriceFormatter.makeToast(context, com.bumptech.glide.e_2.f(R.string.updating_address_failed)).show();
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
                EditAddressFragment.hideActionProgress(presenter);
                if (response.isSuccessful() && response.body != null) {
                    EditAddressFragment.clearInputs(presenter);
                    ArrayList<Address> addresses = ((AddressResponse) response.body).getAddresses();
                    // presenter.callbacks must be the MainActivity, or this cast throws
                    // ClassCastException.
                    MainActivity activity = (MainActivity) presenter.callbacks;
                    // Ordinal 0 goes back and ordinal 1 re-enters checkout. Any later ordinal
                    // stays on the screen with the form already cleared.
                    switch (presenter.actionAfter.ordinal()) {
                        case 0 -> activity.onBackPressed();
                        case 1 -> {
                            // popBackStack(2) runs before order details open. That screen is built
                            // from the freshly returned addresses and the customer info, order
                            // data, discount code and comments stored on the activity.
                            activity.popBackStack(2);
                            activity.openCategoryProducts(
                                    OrderDetailsFragment.newInstanceWithOrder(
                                            activity.orderCustomerInfo,
                                            addresses,
                                            activity.purchaseOrderData,
                                            activity.appliedDiscountCode,
                                            activity.userComments
                                    ),
                                    null
                            );
                        }
                        default -> {
                        }
                    }
                    return;
                }
                // Reached for an unsuccessful response or an empty body. Progress is already
                // hidden, and the inputs are not cleared, so the user can retry.
                ViewUtils.showResponseError(R.string.updating_address_failed, response, ",\n", context);
            }
            default -> {
                if (call.isCanceled()) return;

                response.isSuccessful();
                Logger2.logDebug();
                EditAddressFragment.hideActionProgress(presenter);
                // Other types ignore the returned address list and only clear the form and go
                // back.
                if (response.isSuccessful() && response.body != null) {
                    EditAddressFragment.clearInputs(presenter);
                    ((AddressResponse) response.body).getAddresses();
                    ((MainActivity) presenter.callbacks).onBackPressed();
                    return;
                }
                ViewUtils.showResponseError(R.string.updating_address_failed, response, ",\n", context);
            }
        }
    }
}
