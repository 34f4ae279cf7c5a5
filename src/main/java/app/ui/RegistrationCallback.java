/*
 * Handles the reply to a customer registration request. A failed call, or a reply that is
 * unsuccessful, has no body, or lacks the customer id or identifier, ends with a
 * registration-failed message. On success it stores the customer's id, identifier, full name and
 * email and clears the guest address data. It then empties the form, and if the form sits inside a
 * sign-in/up host, it steps back and resumes the action that led to registration.
 */
package app.ui;

import android.content.Context;

import analytics.AnalyticsLogger;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Customer2;
import com.bumptech.glide.e_2;
import views.ViewUtils;
import format.PriceFormatter;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;

public final class RegistrationCallback implements ApiCallback {
    public final RegisterFragment fragment;
    public final Context context;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String email;

    public RegistrationCallback(RegisterFragment fragment, Context context, String firstName, String middleName, String lastName, String email) {
        this.fragment = fragment;
        this.context = context;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.email = email;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable ex) {
        // Canceled calls are ignored, so neither the progress state nor a toast is touched.
        if (call.isCanceled()) return;
        ViewUtils.logError(ex, ex);
        RegisterFragment.hideProgress(fragment);
        String message = e_2.f(R.string.registration_failed);
        PriceFormatter.makeToast(context, message).show();
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        if (call.isCanceled()) return;
        response.isSuccessful();
        Logger2.debug();
        RegisterFragment fragment = this.fragment;
        // Progress is hidden before the outcome is checked, so it goes away on every reply that
        // was not canceled.
        RegisterFragment.hideProgress(fragment);
        boolean isSuccessful = response.isSuccessful();
        if (isSuccessful) {
            Object body = response.body;
            if (body != null) {
                Customer2 customer = (Customer2) body;
                // Both ids must be present; a body missing either one falls through to the error
                // message at the end.
                if (customer.getCustomerId() != null && customer.getCustomerIdentifier() != null) {
                    Context context = this.context;
                    AnalyticsLogger.logEvent(context, "sign_up", null);

                    Object[] objArr = new Object[3];
                    objArr[0] = firstName;
                    String str = middleName;
                    // The middle name counts only when it has non-blank text, and it then carries
                    // its own trailing space, so the format needs no extra separator.
                    boolean z = str != null && !str.trim().isEmpty();
                    String str2 = "";
                    if (z) {
                        str2 = middleName + " ";
                    }
                    objArr[1] = str2;
                    objArr[2] = lastName;
                    // For example, "Ann", "Lee", "Smith" gives "Ann Lee Smith", and a null or
                    // blank middle name gives "Ann Smith".
                    String fullName = String.format("%s %s%s", objArr);

                    GuestCheckoutStore.saveString("customer_id", customer.getCustomerId());
                    GuestCheckoutStore.saveString("customer_identifier", customer.getCustomerIdentifier());
                    GuestCheckoutStore.saveString("customer_name", fullName);
                    GuestCheckoutStore.saveString("customer_email", email);
                    GuestCheckoutStore.clearGuestAddressPrefs();

                    // The form is emptied so that returning to this screen does not show the data
                    // just registered.
                    fragment.genderValue.setText("");
                    fragment.firstNameInput.getText().clear();
                    fragment.middleNameInput.getText().clear();
                    fragment.lastNameInput.getText().clear();
                    fragment.phoneNumberInput.getText().clear();
                    fragment.mobilePhoneInput.getText().clear();
                    fragment.emailInput.getText().clear();
                    fragment.passwordInput.getText().clear();
                    fragment.companyNameInput.getText().clear();
                    fragment.vatInput.getText().clear();
                    fragment.chamberOfCommerceInput.getText().clear();

                    EmptyMarker host = fragment.registerHost;
                    // Without a host, registration ends here with the customer stored and the form
                    // cleared, and no navigation happens.
                    if (host != null) {
                        long selectedNavDrawerId = fragment.selectedNavDrawerId;
                        AccountMenuAction actionAfter = fragment.actionAfter;
                        MainActivity activity = (MainActivity) ((SignInUpTabsFragment) host).listener;
                        activity.popBackStack(1);
                        // Continue with whatever the user was doing before registering
                        int ordinal = actionAfter.ordinal();
                        // Ordinal 0 opens the account screen for the remembered drawer id, 1
                        // reruns checkLoginAndLoad, 2 opens the add-review screen for the
                        // activity's productId, 3 replaces the content with HomeFragment for id
                        // -1, and any other ordinal only keeps the earlier pop.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        return;
                                    }
                                    activity.replaceFragment(HomeFragment.newInstance(-1L));
                                    return;
                                }
                                activity.openCategoryProducts(AddReviewFragment.newInstance(activity.productId), null);
                                return;
                            }
                            activity.checkLoginAndLoad();
                            return;
                        }
                        activity.openCategoryProducts(AccountFragment.newInstance(selectedNavDrawerId), null);
                    }
                    return;
                }
            }
        }
        // Reached by every non-canceled reply that did not yield both customer ids, including
        // successful ones with a null body.
        ViewUtils.showErrorResponse(R.string.registration_failed, response, ",\n", context);
    }
}
