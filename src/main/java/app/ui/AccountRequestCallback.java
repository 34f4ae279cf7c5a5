/*
 * Handles replies to three account requests, chosen by mode: 0 loads the user profile, 1 updates
 * addresses, and any other value deletes the account. In every mode a cancelled call is ignored;
 * otherwise the reply is logged and the fragment's loading dialog is dismissed. Success then fills
 * the fragment's views or logs out, and errors or failures show a message specific to the mode.
 * Mode 0 stores customer fields in GuestCheckoutStore and keeps the UserData on the fragment. The
 * error paths of mode 1 read that UserData back to redraw the addresses, so they expect a profile
 * to have been loaded first.
 */
package app.ui;

import android.content.Context;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.AddressResponse;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import app.core.AppConfigHelper;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import format.PriceFormatter;
import views.ViewUtils;

public final class AccountRequestCallback implements ApiCallback {
    /**
     * Selects which request this callback answers: 0 for the profile load, 1 for the address
     * update, and anything else for account deletion; onResponse and onFailure branch on the same
     * values.
     */
    public final int mode;
    public final AccountFragment fragment;
    public final Context context;

    public AccountRequestCallback(AccountFragment fragment, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse apiResponse) {
        UserData userData;
        int constantMember;
        switch (mode) {
            case 0:
                // A cancelled call leaves the dialog, the sign-out button and the views as they
                // are.
                if (!call.isCanceled()) {
                    ApiResponse result = apiResponse;
                    AccountFragment outerA = fragment;
                    Context ctx = context;
                    constantMember = AccountFragment.DEFAULT_INDEX;
                    result.isSuccessful();
                    Logger2.logResponse();
                    outerA.dismissLoadingDialog();
                    // Re-enables the sign-out button whether or not the load succeeded; the mode 0
                    // failure path does the same.
                    outerA.signOutButton.setClickable(true);
                    // A successful response with a null body falls through to the same error
                    // message as an unsuccessful one.
                    if (result.isSuccessful()) {
                        Object userDataRaw = result.body;
                        if (userDataRaw != null) {
                            userData = (UserData) userDataRaw;
                            // Id and identifier are saved before the customer null check, so they
                            // are stored even when getCustomer() returns null;
                            // ChangePasswordFragment reads these two keys back.
                            GuestCheckoutStore.saveString("customer_id", userData.getCustomerId());
                            GuestCheckoutStore.saveString("customer_identifier", userData.getCustomerIdentifier());
                            // Kept on the fragment because the mode 1 error paths redraw addresses
                            // from it.
                            outerA.userData = userData;
                            if (userData.getCustomer() != null) {
                                GuestCheckoutStore.saveString("customer_name", userData.getCustomer().getNameFormatted());
                                GuestCheckoutStore.saveString("customer_email", userData.getCustomer().getEmail());
                                outerA.companyNameText.setText(userData.getCustomer().getCompanyName());
                                String firstNameA1 = userData.getCustomer().getFirstName();
                                String firstNameA2 = userData.getCustomer().getMiddleName();
                                String nameA3 = userData.getCustomer().getLastName();
                                // The middle name gets a trailing space only when present: first
                                // F, middle null, last L gives "F L", and middle M gives "F M L".
                                // A null first or last name prints as the text null.
                                outerA.fullNameText.setText(String.format("%s %s%s", firstNameA1,
                                        firstNameA2 == null ? "" : (firstNameA2 + " "), nameA3));
                                outerA.emailText.setText(userData.getCustomer().getEmail());
                                // At most one dialog is shown: the phone-number check comes first,
                                // and the mobile check runs only when the first does not apply.
                                // Numbers that are null, empty or only whitespace count as
                                // missing.
                                if (AppConfigHelper.isPhoneNumberRequired() && (userData.getCustomer().getPhoneNumber() == null || userData.getCustomer().getPhoneNumber().trim().isEmpty())) {
                                    ((MainActivity) outerA.host).showPhoneRequiredDialog(userData);
                                } else if (AppConfigHelper.isMobilePhoneNumberRequired() && (userData.getCustomer().getMobilePhoneNumber() == null || userData.getCustomer().getMobilePhoneNumber().trim().isEmpty())) {
                                    ((MainActivity) outerA.host).showPhoneNumberDialog(userData);
                                }
                            }
                            // Addresses and the newsletter switch are set even when the customer
                            // object is null; the return skips the error message below.
                            outerA.showAddresses(userData.getAddresses());
                            outerA.newslettersSwitch.setChecked(userData.isNewsletter());
                            return;
                        }
                    }
                    // Reached for unsuccessful responses and for successful ones without a body.
                    ViewUtils.showErrorMessage(R.string.userprofile_load_failed, result, ",\n", ctx);
                }
                return;
            case 1:
                if (!call.isCanceled()) {
                    ApiResponse result_2 = apiResponse;
                    AccountFragment outerB = fragment;
                    Context ctx_2 = context;
                    constantMember = AccountFragment.DEFAULT_INDEX;
                    result_2.isSuccessful();
                    Logger2.logResponse();
                    outerB.dismissLoadingDialog();
                    if (result_2.isSuccessful()) {
                        Object addressesObj = result_2.body;
                        if (addressesObj != null) {
                            outerB.showAddresses(((AddressResponse) addressesObj).getAddresses());
                            return;
                        }
                    }
                    // After the error, the addresses from the last loaded profile are redrawn, so
                    // the list shows those addresses rather than the attempted update.
                    ViewUtils.showErrorMessage(R.string.updating_address_failed, result_2, ",\n", ctx_2);
                    outerB.showAddresses(outerB.userData.getAddresses());
                }
                return;
            default:
                if (!call.isCanceled()) {
                    ApiResponse result_3 = apiResponse;
                    AccountFragment outerC = fragment;
                    Context ctx_3 = context;
                    constantMember = AccountFragment.DEFAULT_INDEX;
                    result_3.isSuccessful();
                    Logger2.logResponse();
                    outerC.dismissLoadingDialog();
                    // On success the user is logged out through logOut(true) and no message is
                    // shown.
                    if (!result_3.isSuccessful()) {
                        ViewUtils.showErrorMessage(R.string.account_deletion_failed, result_3, ",\n", ctx_3);
                    } else {
                        outerC.logOut(true);
                    }
                }
                return;
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable tr) {
        // Failures mirror onResponse mode by mode: each one is recorded in Crashlytics and shows a
        // message built by PriceFormatter.makeMessage instead of ViewUtils' response-based error.
        AccountFragment tmp = fragment;
        Context ctx = context;
        int constant;
        switch (mode) {
            case 0:
                if (!call.isCanceled()) {
                    constant = AccountFragment.DEFAULT_INDEX;
                    tr.getMessage();
                    Logger2.logFailure();
                    FirebaseCrashlytics.getInstance().recordException(tr);
                    tmp.dismissLoadingDialog();
                    // As in the response path, mode 0 restores the sign-out button after a failed
                    // load.
                    tmp.signOutButton.setClickable(true);
                    PriceFormatter.makeMessage(ctx, e_2.f(R.string.userprofile_load_failed)).show();
                }
                return;
            case 1:
                if (!call.isCanceled()) {
                    constant = AccountFragment.DEFAULT_INDEX;
                    tr.getMessage();
                    Logger2.logFailure();
                    FirebaseCrashlytics.getInstance().recordException(tr);
                    tmp.dismissLoadingDialog();
                    PriceFormatter.makeMessage(ctx, e_2.f(R.string.updating_address_failed)).show();
                    // Redraws the addresses from the stored profile, as the mode 1 response error
                    // path does.
                    tmp.showAddresses(tmp.userData.getAddresses());
                }
                return;
            default:
                if (!call.isCanceled()) {
                    constant = AccountFragment.DEFAULT_INDEX;
                    tr.getMessage();
                    Logger2.logFailure();
                    FirebaseCrashlytics.getInstance().recordException(tr);
                    tmp.dismissLoadingDialog();
                    // A failed deletion leaves the user signed in; only the message is shown.
                    PriceFormatter.makeMessage(ctx, e_2.f(R.string.account_deletion_failed)).show();
                }
                return;
        }
    }
}
