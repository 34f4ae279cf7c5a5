/*
 * Handles the two submit actions of the address editing screen, chosen by the identifier fixed at
 * construction. Identifier 0 validates the form's inputs, then builds an account JSON payload
 * holding the edited address followed by the cached other addresses. Any other identifier skips
 * validation and resends the customer with only the cached addresses. Both paths stop with a
 * snackbar when offline. Otherwise they show the form's progress bar, post the payload through
 * updateAccount, store the call on the form (fetchCall or saveCall) and register an
 * AddressUpdateCallback tagged 0 or 1. All input views, cached data and call handles live on
 * EditAddressFragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import app.core.AppConfigHelper;
import shop.api.ShopApi;
import app.data.AppUtils;
import http.RequestBodies;
import cf.l0_2;
import net.MediaTypes;
import helpers.SnackbarHelper;
import views.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener for the address form; the identifier selects the action to take.
 */
public final class FormSubmitClickListener implements View.OnClickListener {

    public final EditAddressFragment form;
    public final Context context;

    public FormSubmitClickListener(final EditAddressFragment form, Context context, int identifier) {
        this.identifier = identifier;
        this.form = form;
        this.context = context;
    }

    public final int identifier;

    public void onClick(View v) {
        switch(identifier) {

            case 0:
            // Validate and save the edited address
            form.firstNameInput.setError(null);
            form.lastNameInput.setError(null);
            form.streetInput.setError(null);
            form.houseNumberInput.setError(null);
            form.postcodeInput.setError(null);
            form.cityInput.setError(null);
            form.countryInput.setError(null);
            form.regionInput.setError(null);
            form.phoneNumberInput.setError(null);

            // The checks run from the bottom field up, and each failing check overwrites
            // focusView. Focus therefore ends on the topmost failing field: with street and city
            // both empty, city is set first and street replaces it.
            boolean cancel = false;
            View focusView = null;

            // Phone number
            if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && ViewUtils.isEmpty(form.phoneNumberInput)) {
                form.phoneNumberInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.phoneNumberInput;
                cancel = true;
            }

            // Region
            if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && com.bumptech.glide.e_2.p(form.countryInput.getText().toString().trim()) != null) {
                if (ViewUtils.isEmpty(form.regionInput)) {
                    form.regionInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                    focusView = form.regionInput;
                    cancel = true;
                }
            }

            // Country
            if (ViewUtils.isEmpty(form.countryInput)) {
                form.countryInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.countryInput;
                cancel = true;
            }

            // City
            if (ViewUtils.isEmpty(form.cityInput)) {
                form.cityInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.cityInput;
                cancel = true;
            }

            // Postcode
            if (ViewUtils.isEmpty(form.postcodeInput)) {
                form.postcodeInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.postcodeInput;
                cancel = true;
            }

            // House number
            if (ViewUtils.isEmpty(form.houseNumberInput)) {
                form.houseNumberInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.houseNumberInput;
                cancel = true;
            }

            // Street
            if (ViewUtils.isEmpty(form.streetInput)) {
                form.streetInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.streetInput;
                cancel = true;
            }

            // Last name
            if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && ViewUtils.isEmpty(form.lastNameInput)) {
                form.lastNameInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.lastNameInput;
                cancel = true;
            }

            // First name
            if (ViewUtils.isEmpty(form.firstNameInput)) {
                form.firstNameInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                focusView = form.firstNameInput;
                cancel = true;
            }

            if (cancel) {
                // focusView is non-null here because every branch that sets cancel also sets
                // focusView.
                focusView.requestFocus();
            } else {
                // When offline, the snackbar is kept in form.progressTask and nothing is sent; the
                // user must tap again.
                if (!ApptonizeApplication.instance.isNetworkConnected()) {
                    form.progressTask = SnackbarHelper.make(form.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
                    form.progressTask.show();

                } else {

                    // Values are copied into locals before any request is built, so the payload
                    // reflects the inputs at the time of the tap.
                    final String customerId = form.customerId;
                    String customerIdentifier = form.customerIdentifier;
                    final Customer customer = form.customer;
                    final String companyName;
                    // Optional fields that are blank become null rather than an empty string.
                    if (!ViewUtils.isBlank(form.companyNameInput)) {
                        companyName = ViewUtils.textOf(form.companyNameInput);
                    } else {
                        companyName = null;
                    }
                    final String firstName = ViewUtils.textOf(form.firstNameInput);
                    final String lastName;
                    if (!ViewUtils.isBlank(form.lastNameInput)) {
                        lastName = ViewUtils.textOf(form.lastNameInput);
                    } else {
                        lastName = null;
                    }
                    final String street = ViewUtils.textOf(form.streetInput);
                    final String houseNumber = ViewUtils.textOf(form.houseNumberInput);
                    final String houseAddition;
                    if (!ViewUtils.isBlank(form.houseNumberExtInput)) {
                        houseAddition = ViewUtils.textOf(form.houseNumberExtInput);
                    } else {
                        houseAddition = null;
                    }

                    final String postcode = ViewUtils.textOf(form.postcodeInput);

                    final String city = ViewUtils.textOf(form.cityInput);

                    // Country and region are not sent as raw text; they are passed through e_2.i
                    // and e_2.l.
                    final Country country = com.bumptech.glide.e_2.i(form.countryInput.getText().toString().trim());
                    final String region = com.bumptech.glide.e_2.l(form.regionInput.getText().toString().trim());

                    final String phoneNumber;
                    if (!ViewUtils.isBlank(form.phoneNumberInput)) {
                        phoneNumber = ViewUtils.textOf(form.phoneNumberInput);
                    } else {
                        phoneNumber = null;
                    }
                    String addressId = form.addressToEdit.getId();
                    final Boolean isDeliveryAddress;
                    // The delivery and billing flags are carried over from the address being
                    // edited only on Lightspeed; on other platforms they are null.
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                        isDeliveryAddress = form.addressToEdit.isDeliveryAddress();
                    } else {
                        isDeliveryAddress = null;
                    }
                    final Boolean isBillingAddress;
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                        isBillingAddress = form.addressToEdit.isBillingAddress();
                    } else {
                        isBillingAddress = null;
                    }
                    final Boolean isDefault;
                    // The default flag comes from the checkbox only on Shopify; otherwise it is
                    // null.
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                        isDefault = form.defaultCheckBox.isChecked();
                    } else {
                        isDefault = null;
                    }

                    final ArrayList otherAddresses = form.otherAddresses;

                    // The title is hidden and made unclickable while the progress bar shows, so
                    // the action cannot be triggered again mid-request. Nothing changes if the
                    // progress bar is missing or already visible.
                    if (form.actionProgressBar != null && form.actionProgressBar.getVisibility() != View.VISIBLE) {
                        form.actionTitle.setVisibility(View.INVISIBLE);
                        form.actionTitle.setClickable(false);
                        form.actionProgressBar.setVisibility(View.VISIBLE);
                    }

                    JSONObject json = new JSONObject();
                    try {
                        // The customer's identity and name fields are copied from form.customer,
                        // which must be non-null or this throws a NullPointerException.
                        json.put("customerid", customerId);
                        json.put("customeridentifier", customerIdentifier);
                        json.put("firstname", customer.getFirstName());
                        json.put("lastname", customer.getLastName());
                        json.put("email", customer.getEmail());
                        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                            json.put("gender", customer.getGender());
                            // On Lightspeed, null optional customer fields are sent as the number
                            // 0 instead of being left out.
                            json.put("middlename", customer.getMiddleName() == null ? 0 : customer.getMiddleName());
                            json.put("companyname", customer.getCompanyName() == null ? 0 : customer.getCompanyName());
                            json.put("phonenumber", customer.getPhoneNumber());
                            json.put("mobilephonenumber", customer.getMobilePhoneNumber());
                            json.put("idnumber", customer.getIdNumber() == null ? 0 : customer.getIdNumber());
                            json.put("vatnumber", customer.getVatNumber() == null ? 0 : customer.getVatNumber());
                            json.put("cocnumber", customer.getCocNumber() == null ? 0 : customer.getCocNumber());
                        }
                        // The edited address is always element 0 of the addresses array, followed
                        // by the cached addresses in list order.
                        JSONArray addresses = new JSONArray();
                        // Build the JSON for the edited address first.
                        AddressJsonObject addressJsonObject = new AddressJsonObject(isDeliveryAddress, isBillingAddress, firstName,
                                houseAddition, isDefault, lastName, country, region, phoneNumber, addressId,
                                companyName, street, houseNumber, postcode, city);
                        addresses.put(addressJsonObject);
                        // Add all cached other addresses to the JSON
                        if (otherAddresses != null && !otherAddresses.isEmpty()) {
                            for (int i = 0; i < otherAddresses.size(); i++) {
                                Address cachedAddress = (Address) otherAddresses.get(i);
                                // Each cached address is converted with the same isDefault value
                                // taken from the checkbox, plus a 0 argument.
                                AddressJsonObject otherJsonObject = new AddressJsonObject(cachedAddress, isDefault, 0);
                                addresses.put(otherJsonObject);
                            }
                        }
                        json.put("addresses", addresses);
                    } catch (JSONException e) {
                        ViewUtils.logException(e);
                    }
                    String body = json.toString();
                    // The serialized JSON becomes the request body, tagged with a UTF-8 JSON media
                    // type.
                    final l0_2 photo = RequestBodies.create(body, MediaTypes.parse("application/json; charset=utf-8"));

                    final int apiVersion = 0;
                    ShopApi api = AppUtils.createApiService(apiVersion, false);
                    // The call is kept in form.fetchCall, and the callback tagged 0 is handed to
                    // its c method.
                    form.fetchCall = api.updateAccount(photo);
                    final AddressUpdateCallback callback = new AddressUpdateCallback(form, context, 0);
                    form.fetchCall.c(callback);
                }
            }
            break;

            // Any identifier other than 0 performs no validation and builds no edited address. The
            // payload holds the customer's basic fields plus the cached addresses only, each
            // converted with AddressJson, and no Lightspeed-only fields.
            default:
            final String customerId = form.customerId;
            String customerIdentifier = form.customerIdentifier;
            final Customer customer = form.customer;
            final ArrayList otherAddresses = form.otherAddresses;

            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                form.progressTask = SnackbarHelper.make(form.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
                form.progressTask.show();

            } else {

                if (form.actionProgressBar != null && form.actionProgressBar.getVisibility() != View.VISIBLE) {
                    form.actionTitle.setVisibility(View.INVISIBLE);
                    form.actionTitle.setClickable(false);
                    form.actionProgressBar.setVisibility(View.VISIBLE);
                }

                JSONObject json = new JSONObject();

                try {
                    json.put("customerid", customerId);
                    json.put("customeridentifier", customerIdentifier);
                    json.put("firstname", customer.getFirstName());
                    json.put("lastname", customer.getLastName());
                    json.put("email", customer.getEmail());

                    JSONArray addresses = new JSONArray();

                    // Add all cached addresses to the JSON
                    if (otherAddresses != null && !otherAddresses.isEmpty()) {
                        for (int i = 0; i < otherAddresses.size(); i++) {
                            Address cachedAddress = (Address) otherAddresses.get(i);
                            AddressJson otherJsonObject = new AddressJson(cachedAddress);
                            addresses.put(otherJsonObject);
                        }
                    }
                    json.put("addresses", addresses);
                } catch (JSONException e) {
                    ViewUtils.logException(e);
                }
                String body = json.toString();
                final l0_2 photo = RequestBodies.create(body, MediaTypes.parse("application/json; charset=utf-8"));

                final int apiVersion = 0;
                ShopApi api = AppUtils.createApiService(apiVersion, false);
                // This path stores its call in form.saveCall and tags the callback with 1, so the
                // callback can tell it apart from the edit submit.
                form.saveCall = api.updateAccount(photo);
                final AddressUpdateCallback callback = new AddressUpdateCallback(form, context, 1);
                form.saveCall.c(callback);
            }
            break;

        }
    }
}
