/*
 * Routes clicks from many screens through one listener. The constructor stores an action number, a
 * target and an argument, and onClick switches on the number to run one of 29 handlers, falling
 * back to forwardClick for any other number. Each handler casts target and argument to the types
 * its case expects, so a listener built with a mismatched pair fails with a ClassCastException
 * only when it is clicked. The form handlers share one pattern: clear old errors, run every field
 * check while remembering the last failing field, and focus that field. When all checks pass they
 * instead check the network, show a progress state, build a JSON body and send it through
 * AppUtils.createApiService(0, false), keeping the call on the fragment with a ResponseHandler.
 * The product-click handlers fill a ProductCardBuilder and hand the built page to
 * MainActivity.openCategoryProducts.
 */
package app.ui.adapter;

import app.ui.AddressJson;
import app.ui.AddressJsonObject;
import app.ui.AddressParams;
import app.ui.AddressType;
import app.ui.AddAddressFragment;
import app.ui.AddGuestAddressFragment;
import app.ui.AddReviewFragment;
import app.ui.CategoriesFragment;
import app.ui.ChangePasswordFragment;
import app.ui.CheckoutFragment;
import app.ui.CountryChooserDialog;
import app.ui.CountryCode;
import app.ui.EditGuestAddressFragment;
import app.ui.EditUserDetailsFragment;
import app.ui.ForgotPasswordFragment;
import app.ui.HomeFragment;
import app.ui.LoginFragment;
import app.ui.NavigationHelper;
import app.ui.OrderDetailsFragment2;
import app.ui.PageFragment;
import app.ui.PaymentCallback;
import app.ui.OrderDetailsFragment;
import app.ui.ProductListFragment;
import app.ui.RegisterFragment;
import app.ui.RequestParamMap;
import app.ui.ResponseHandler;
import app.ui.SharedElementMapper;
import app.ui.ShopIdDialogFragment;
import app.ui.ShoppingCartFragment;
import app.ui.TransitionEndListener;
import app.ui.WebViewFragment;
import app.ui.WishlistFragment;

import c3.CartHost;
import c3.CartPageListener;
import listener.OrderDetailsListener;
import app.contract.OverviewListener;
import c3.ProductsView;

import productpage.ProductCardBuilder;
import productpage.ProductPageFragment;
import productpage.ProductPageFragment3;
import productpage.ProductPageFragment4;
import productpage.ProductPageFragment5;
import productpage.ProductPageFragment6;

import android.content.Context;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ImageView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;
import app.briritia.briritia.app.model.gson.usermanagement.OrderProduct;

import cf.l0_2;
import cf.m0_2;

import com.bumptech.glide.e_2;

import app.data.AppUtils;

import helpers.SnackbarHelper;

import catalog.ProductVariant;
import catalog.ProductVariants;
import catalog.Product2;

import app.core.AppConfigHelper;

import checkout.PaymentMethod;

import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;

import ra.x0_2;

import views.ViewUtils;

import format.PriceFormatter;

import analytics.AnalyticsLogger;

import app.productoption.BaseProductCard;
import app.productoption.ProductAdapter;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.snackbar.Snackbar;

/**
 * Holds only its three final fields, so one instance can stay attached to a view and handle every
 * click on it without carrying anything over between clicks.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own handlers, and every other
     * value, negatives included, reaches forwardClick.
     */
    public final int action;

    /**
     * target is the screen, view holder, card or snackbar the action works on. argument is the
     * extra input that case casts, such as a Context, a String id, a CartItem, a row's root View
     * or a wrapped listener.
     */
    public final Object target, argument;

    /**
     * Stores the three values as given without checking them, so a wrong type for the chosen
     * action only shows up when the view is clicked.
     */
    public ViewClickListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Action 10: validates the guest address form of an EditGuestAddressFragment and saves the
     * entered address into GuestCheckoutStore. On Lightspeed and Shopify shops it then continues
     * to the step chosen by fragment.actionAfter.
     */
    private final void validateAndSubmitAddress() {
        EditGuestAddressFragment fragment = (EditGuestAddressFragment) this.target;
        // Errors from a previous attempt are cleared first, so after this click only the fields
        // that still fail show a message.
        fragment.genderValue.setError(null);
        fragment.firstName.setError(null);
        fragment.lastName.setError(null);
        fragment.street.setError(null);
        fragment.houseNumber.setError(null);
        fragment.postcode.setError(null);
        fragment.city.setError(null);
        fragment.country.setError(null);
        fragment.region.setError(null);
        fragment.phoneNumber.setError(null);
        View focusTarget;
        boolean hasError;
        // The phone number is required only on Shopify. On other platforms the checks start with
        // no error and no focus target.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            if (ViewUtils.isFieldEmpty(fragment.phoneNumber)) {
                fragment.phoneNumber.setError(e_2.f(R.string.error_field_required));
                focusTarget = fragment.phoneNumber;
                hasError = true;
            } else {
                focusTarget = null;
                hasError = false;
            }
        } else {
            focusTarget = null;
            hasError = false;
        }

        // On Shopify the region becomes required when e_2.p returns a non-null value for the
        // trimmed country text. An empty region passes when e_2.p returns null for that country.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            if (e_2.p(fragment.country.getText().toString().trim()) != null &&
                    ViewUtils.isFieldEmpty(fragment.region)) {
                fragment.region.setError(e_2.f(R.string.error_field_required));
                focusTarget = fragment.region;
                hasError = true;
            }
        }

        // Every remaining check runs even after a failure, so all invalid fields get a message,
        // but each failure overwrites focusTarget and the field checked last wins focus. Example:
        // with city and street both empty, city is set first and street then replaces it, so the
        // street field is focused.
        if (ViewUtils.isFieldEmpty(fragment.country)) {
            fragment.country.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.country;
            hasError = true;
        }

        if (ViewUtils.isFieldEmpty(fragment.city)) {
            fragment.city.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.city;
            hasError = true;
        }

        if (ViewUtils.isFieldEmpty(fragment.postcode)) {
            fragment.postcode.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.postcode;
            hasError = true;
        }

        if (ViewUtils.isFieldEmpty(fragment.houseNumber)) {
            fragment.houseNumber.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.houseNumber;
            hasError = true;
        }

        if (ViewUtils.isFieldEmpty(fragment.street)) {
            fragment.street.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.street;
            hasError = true;
        }

        if (ViewUtils.isFieldEmpty(fragment.lastName)) {
            fragment.lastName.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.lastName;
            hasError = true;
        }

        if (ViewUtils.isFieldEmpty(fragment.firstName)) {
            fragment.firstName.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.firstName;
            hasError = true;
        }

        // Gender is checked last, so when it is required and empty it takes focus over every other
        // failing field.
        if (AppConfigHelper.isGenderRequired()
                && TextUtils.isEmpty(fragment.genderValue.getText().toString().trim())) {
            fragment.genderValue.setError(e_2.f(R.string.error_field_required));
            focusTarget = fragment.genderValue;
            hasError = true;
        }

        // Stays null when validation fails or when the platform is neither Lightspeed nor Shopify,
        // and the navigation step at the end is skipped in both cases.
        Address addressData = null;
        if (hasError) {
            // focusTarget cannot be null here, because every branch that sets hasError to true
            // also assigns it.
            focusTarget.requestFocus();
        } else {
            // The country and region values used for saving and for the address come from the
            // trimmed field text through e_2.i and e_2.l.
            Country country = e_2.i(fragment.country.getText().toString().trim());
            String region = e_2.l(fragment.region.getText().toString().trim());

            // A delivery form is saved with 0 as the last AddressParams argument and a billing
            // form with 1. On Shopify a delivery form is therefore saved twice, once with each
            // value.
            if (fragment.addressType == AddressType.DELIVERY) {
                GuestCheckoutStore.saveAll(new AddressParams(fragment, country, region, 0));
            }

            if (fragment.addressType == AddressType.BILLING
                    || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                // Shopify also saves the entered address as billing address.
                GuestCheckoutStore.saveAll(new AddressParams(fragment, country, region, 1));
            }

            // Lightspeed builds a typed address whose type name and two boolean flags follow the
            // form's address type. For any other address type the name stays empty and both flags
            // are false.
            if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                String typeName = "";

                if (fragment.addressType == AddressType.DELIVERY) {
                    typeName = "deliveryaddress";
                } else if (fragment.addressType == AddressType.BILLING) {
                    typeName = "billingaddress";
                }

                // The name joins first, optional middle and last name with single spaces. First
                // "First", middle "Middle" and last "Last" give "First Middle Last". A blank
                // middle name gives "First Last", because the middle part and its trailing space
                // are both dropped.
                addressData = new Address(typeName, fragment.addressType == AddressType.BILLING,
                        fragment.addressType == AddressType.DELIVERY,
                        ViewUtils.getFieldText(fragment.companyName),
                        String.format("%s %s%s", ViewUtils.getFieldText(fragment.firstName),
                                !ViewUtils.isFieldBlank(fragment.middleName) ? ViewUtils.getFieldText(fragment.middleName) + " " : "",
                                ViewUtils.getFieldText(fragment.lastName)),
                        ViewUtils.getFieldText(fragment.street),
                        ViewUtils.getFieldText(fragment.houseNumber),
                        ViewUtils.getFieldText(fragment.houseNumberExt),
                        ViewUtils.getFieldText(fragment.postcode),
                        ViewUtils.getFieldText(fragment.city),
                        country.getCode());

            } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                // A Shopify address gets a fresh random UUID string as its id on every submit. It
                // keeps first and last names separate and also carries region and phone number,
                // which the Lightspeed address leaves out.
                addressData = new Address(UUID.randomUUID().toString(), false,
                        ViewUtils.getFieldText(fragment.companyName),
                        ViewUtils.getFieldText(fragment.firstName),
                        ViewUtils.getFieldText(fragment.lastName),
                        ViewUtils.getFieldText(fragment.street),
                        ViewUtils.getFieldText(fragment.houseNumber),
                        ViewUtils.getFieldText(fragment.postcode),
                        ViewUtils.getFieldText(fragment.city),
                        country.getCode(), ViewUtils.getFieldText(fragment.region),
                        ViewUtils.getFieldText(fragment.phoneNumber));
            }
        }

        if (addressData != null) {
            MainActivity activity = (MainActivity) fragment.listener;
            // The enum ordinal picks the follow-up step. 0 goes back one screen. 1 switches the
            // drawer to tab 2 and opens an OrderDetailsFragment built from the stored guest
            // customer, the guest addresses and the activity's order data, discount code and
            // comments. Any other ordinal leaves the user on this form.
            int ordinal = fragment.actionAfter.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    activity.setDrawerTabState(2);
                    activity.openCategoryProducts(OrderDetailsFragment.newInstanceWithOrder(GuestCheckoutStore.getGuestCustomer(),
                            GuestCheckoutStore.getGuestAddresses(), activity.purchaseOrderData, activity.appliedDiscountCode,
                            activity.userComments), null);
                }
            } else {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Action 11: reads the personal and business pages of an EditUserDetailsFragment and validates
     * the personal page. It then sends the whole customer record, with all stored addresses, as an
     * account update.
     */
    private final void submitCustomerUpdate() {
        EditUserDetailsFragment fragment = (EditUserDetailsFragment) this.target;
        Context context = (Context) this.argument;

        // Every value starts as the stored customer's data, so a page that is not attached keeps
        // its current values instead of being blanked.
        String gender = fragment.userData.getCustomer().getGender();
        String firstName = fragment.userData.getCustomer().getFirstName();
        Object middleName = fragment.userData.getCustomer().getMiddleName();
        String lastName = fragment.userData.getCustomer().getLastName();
        String phoneNumber = fragment.userData.getCustomer().getPhoneNumber();
        String mobilePhoneNumber = fragment.userData.getCustomer().getMobilePhoneNumber();
        String email = fragment.userData.getCustomer().getEmail();

        Object companyName = fragment.userData.getCustomer().getCompanyName();
        Object vatNumber = fragment.userData.getCustomer().getVatNumber();
        Object cocNumber = fragment.userData.getCustomer().getCocNumber();
        Object idNumber = fragment.userData.getCustomer().getIdNumber();

        // When the business page is attached, its fields replace the stored ones and a blank field
        // becomes null. The id number is set to null whatever its stored value was.
        if (fragment.pagerAdapter.businessDetails != null
                && fragment.pagerAdapter.businessDetails.attached) {

            if (!ViewUtils.isFieldBlank(fragment.pagerAdapter.businessDetails.companyName)) {
                companyName = ViewUtils.getFieldText(fragment.pagerAdapter.businessDetails.companyName);
            } else {
                companyName = null;
            }

            if (!ViewUtils.isFieldBlank(fragment.pagerAdapter.businessDetails.vat)) {
                vatNumber = ViewUtils.getFieldText(fragment.pagerAdapter.businessDetails.vat);
            } else {
                vatNumber = null;
            }

            if (!ViewUtils.isFieldBlank(fragment.pagerAdapter.businessDetails.chamberOfCommerce)) {
                cocNumber = ViewUtils.getFieldText(fragment.pagerAdapter.businessDetails.chamberOfCommerce);
            } else {
                cocNumber = null;
            }

            idNumber = null;
        }

        // -1 means no page needs attention. A failure on the personal fields sets it to 0, the
        // pager index shown so the errors can be seen.
        int viewPagerIndexToScrollTo = -1;

        if (fragment.pagerAdapter.personalDetails != null
                && fragment.pagerAdapter.personalDetails.isAttached) {
            boolean hasError = false;
            View focusView = null;

            fragment.pagerAdapter.personalDetails.genderValue.setError(null);
            fragment.pagerAdapter.personalDetails.firstNameInput.setError(null);
            fragment.pagerAdapter.personalDetails.lastNameInput.setError(null);
            fragment.pagerAdapter.personalDetails.phoneNumberInput.setError(null);
            fragment.pagerAdapter.personalDetails.mobilePhoneInput.setError(null);
            fragment.pagerAdapter.personalDetails.emailInput.setError(null);

            // Email is checked twice. An invalid address gets the invalid message, then an empty
            // field overwrites it with the required message, so an empty email always shows the
            // required message.
            if (!AppConfigHelper.isValidEmail(fragment.pagerAdapter.personalDetails.emailInput.getText().toString().trim())) {
                fragment.pagerAdapter.personalDetails.emailInput.setError(e_2.f(R.string.error_email_invalid));
                focusView = fragment.pagerAdapter.personalDetails.emailInput;
                hasError = true;
            }

            if (ViewUtils.isFieldEmpty(fragment.pagerAdapter.personalDetails.emailInput)) {
                fragment.pagerAdapter.personalDetails.emailInput.setError(e_2.f(R.string.error_field_required));
                focusView = fragment.pagerAdapter.personalDetails.emailInput;
                hasError = true;
            }

            // Mobile and landline numbers are required only when the shop configuration asks for
            // them. Otherwise empty values pass and are read below as they are.
            if (AppConfigHelper.isMobilePhoneNumberRequired()
                    && ViewUtils.isFieldEmpty(fragment.pagerAdapter.personalDetails.mobilePhoneInput)) {
                fragment.pagerAdapter.personalDetails.mobilePhoneInput.setError(e_2.f(R.string.error_field_required));
                focusView = fragment.pagerAdapter.personalDetails.mobilePhoneInput;
                hasError = true;
            }

            if (AppConfigHelper.isPhoneNumberRequired()
                    && ViewUtils.isFieldEmpty(fragment.pagerAdapter.personalDetails.phoneNumberInput)) {
                fragment.pagerAdapter.personalDetails.phoneNumberInput.setError(e_2.f(R.string.error_field_required));
                focusView = fragment.pagerAdapter.personalDetails.phoneNumberInput;
                hasError = true;
            }

            if (ViewUtils.isFieldEmpty(fragment.pagerAdapter.personalDetails.lastNameInput)) {
                fragment.pagerAdapter.personalDetails.lastNameInput.setError(e_2.f(R.string.error_field_required));
                focusView = fragment.pagerAdapter.personalDetails.lastNameInput;
                hasError = true;
            }

            if (ViewUtils.isFieldEmpty(fragment.pagerAdapter.personalDetails.firstNameInput)) {
                fragment.pagerAdapter.personalDetails.firstNameInput.setError(e_2.f(R.string.error_field_required));
                focusView = fragment.pagerAdapter.personalDetails.firstNameInput;
                hasError = true;
            }

            if (AppConfigHelper.isGenderRequired()
                    && TextUtils.isEmpty(fragment.pagerAdapter.personalDetails.genderValue.getText().toString().trim())) {
                fragment.pagerAdapter.personalDetails.genderValue.setError(e_2.f(R.string.error_field_required));
                focusView = fragment.pagerAdapter.personalDetails.genderValue;
                hasError = true;
            }

            // As in the address forms, focus goes to the last failing check, which is gender when
            // gender is required and empty.
            if (hasError) {
                focusView.requestFocus();
                viewPagerIndexToScrollTo = 0;
            }
        }

        // Form values are read only when validation passed. After a failure the pager jump below
        // runs instead and nothing is sent.
        if (viewPagerIndexToScrollTo == -1
                && fragment.pagerAdapter.personalDetails != null
                && fragment.pagerAdapter.personalDetails.isAttached) {
            // An empty trimmed gender is kept as null rather than an empty string.
            gender = fragment.pagerAdapter.personalDetails.genderValue.getText().toString().trim().isEmpty()
                    ? null : fragment.pagerAdapter.personalDetails.genderValue.getText().toString().trim();

            firstName = ViewUtils.getFieldText(fragment.pagerAdapter.personalDetails.firstNameInput);

            middleName = !ViewUtils.isFieldBlank(fragment.pagerAdapter.personalDetails.middleNameInput)
                    ? ViewUtils.getFieldText(fragment.pagerAdapter.personalDetails.middleNameInput) : null;

            lastName = ViewUtils.getFieldText(fragment.pagerAdapter.personalDetails.lastNameInput);

            phoneNumber = ViewUtils.getFieldText(fragment.pagerAdapter.personalDetails.phoneNumberInput);

            mobilePhoneNumber = ViewUtils.getFieldText(fragment.pagerAdapter.personalDetails.mobilePhoneInput);

            email = ViewUtils.getFieldText(fragment.pagerAdapter.personalDetails.emailInput);
        }

        // setCurrentItem is called without smooth scrolling, so the pager jumps straight to the
        // page with errors.
        if (viewPagerIndexToScrollTo != -1) {
            fragment.viewPager.setCurrentItem(viewPagerIndexToScrollTo, false);
        } else {
            // Offline, nothing is sent and a no-connection snackbar is stored on the fragment and
            // shown.
            if (ApptonizeApplication.instance.isNetworkConnected()) {
                String customerId = fragment.userData.getCustomerId();
                String customerIdentifier = fragment.userData.getCustomerIdentifier();

                ArrayList<Address> otherAddresses = fragment.userData.getAddresses();

                // The title is hidden and the progress bar shown only when a progress bar exists
                // and is not yet visible.
                if (fragment.actionProgressBar != null && fragment.actionProgressBar.getVisibility() != View.VISIBLE) {
                    fragment.actionTitle.setVisibility(View.INVISIBLE);
                    fragment.actionTitle.setClickable(false);
                    fragment.actionProgressBar.setVisibility(View.VISIBLE);
                }

                JSONObject postObject = new JSONObject();

                try {
                    postObject.put("customerid", customerId);
                    postObject.put("customeridentifier", customerIdentifier);

                    // The gender and phone keys are added only when their field is required, so
                    // shops that do not ask for them receive none of these keys.
                    if (AppConfigHelper.isGenderRequired()) {
                        postObject.put("gender", NavigationHelper.toGenderCode(gender));
                    }

                    postObject.put("firstname", firstName);
                    // org.json removes a key when put is given null, so null optional values are
                    // sent as the number 0 and every key stays in the body.
                    postObject.put("middlename", middleName != null ? middleName : 0);
                    postObject.put("lastname", lastName);

                    if (AppConfigHelper.isPhoneNumberRequired()) {
                        postObject.put("phonenumber", phoneNumber);
                    }

                    if (AppConfigHelper.isMobilePhoneNumberRequired()) {
                        postObject.put("mobilephonenumber", mobilePhoneNumber);
                    }

                    postObject.put("email", email);
                    postObject.put("companyname", companyName != null ? companyName : 0);
                    postObject.put("vatnumber", vatNumber != null ? vatNumber : 0);
                    postObject.put("cocnumber", cocNumber != null ? cocNumber : 0);
                    postObject.put("idnumber", idNumber != null ? idNumber : 0);

                    JSONArray customerAddresses = new JSONArray();

                    // Every stored address is wrapped in an AddressJson with 0 as its second
                    // argument. With no stored addresses, an empty array is still sent under
                    // addresses.
                    if (otherAddresses != null && !otherAddresses.isEmpty()) {
                        for (Address address : otherAddresses) {
                            AddressJson addressJson = new AddressJson(address, 0);
                            customerAddresses.put(addressJson);
                        }
                    }

                    postObject.put("addresses", customerAddresses);

                } catch (JSONException exception) {
                    ViewUtils.logException(exception);
                }

                // The JSON text and the content type string go through m0_2.c, and the result is
                // the body passed to updateAccount.
                l0_2 body = m0_2.c(postObject.toString(), x0_2.j("application/json; charset=utf-8"));

                // The call is kept on fragment.pendingCall and handed, through its c method, a
                // ResponseHandler built with code 6 and the context.
                fragment.pendingCall = AppUtils.createApiService(0, false).updateAccount(body);
                fragment.pendingCall.c(new ResponseHandler(fragment, 6, context));
            } else {
                fragment.messageBar = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout,
                        e_2.f(R.string.snackbar_no_connection),
                        -1);

                fragment.messageBar.show();
            }
        }
    }

    /**
     * Action 14: hands the Context argument to LoginFragment.attemptLogin.
     */
    private final void runWithContext() {
        LoginFragment fragment = (LoginFragment) this.target;
        Context context = (Context) this.argument;
        fragment.attemptLogin(context);
    }

    /**
     * Action 15: passes the String argument to PageFragment.loadPageBySlug.
     */
    private final void runWithString() {
        PageFragment pageFragment = (PageFragment) this.target;
        String url = (String) this.argument;
        pageFragment.loadPageBySlug(url);
    }

    /**
     * Action 16: checks that a payment method, and where needed its options, are selected. It then
     * submits the purchase order identified by the fragment's id and identifier.
     */
    private final void submitPurchaseOrder() {
        CheckoutFragment fragment = (CheckoutFragment) this.target;
        Context context = (Context) this.argument;

        // With no payment method chosen, only a toast is shown and nothing is tracked or sent.
        if (fragment.paymentMethodAdapter.getSelectedPayment() == null) {
            ViewUtils.showToast(R.string.error_payment_method_not_selected, context);
        } else {
            CheckoutMethodAdapter paymentAdapter = fragment.paymentMethodAdapter;
            // The option check applies only when the adapter's c returns 0 for the selected
            // position. For any other result the order is submitted without checking options.
            boolean hasVariants = paymentAdapter.c(paymentAdapter.selectedPosition) == 0;

            if (hasVariants) {
                PaymentMethod selectedPayment = fragment.paymentMethodAdapter.getSelectedPayment();

                if (selectedPayment == null || !selectedPayment.isAllOptionsSelected()) {
                    // The alert text is the please_select string, a colon and a space, then the
                    // names of the unselected options joined by comma and space. Missing options A
                    // and B therefore add "A, B" after the prefix.
                    String message = e_2.f(R.string.please_select) + ": "
                            + TextUtils.join(", ", fragment.paymentMethodAdapter.getUnselectedOptionNames());
                    PriceFormatter.createAlertDialog(context, message).show();
                    return;
                }
            }

            String purchaseOrderId = fragment.purchaseOrderId;
            String purchaseOrderIdentifier = fragment.purchaseOrderIdentifier;

            // Offline, the snackbar is kept on fragment.noConnectionSnackbar, and no progress or
            // tracking happens.
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                fragment.noConnectionSnackbar = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                fragment.noConnectionSnackbar.show();
            } else {
                // Progress is shown before the body is built. Logger2.trackPurchase runs before
                // the request is sent, so tracking happens whatever the server answers.
                fragment.showPayProgress();

                JSONObject json = new JSONObject();

                try {
                    json.put("purchaseorderid", purchaseOrderId);
                    json.put("purchaseorderidentifier", purchaseOrderIdentifier);
                } catch (JSONException err) {
                    ViewUtils.logException(err);
                }

                json.toString();
                Logger2.trackPurchase();
                l0_2 body = m0_2.c(json.toString(), x0_2.j("application/json; charset=utf-8"));
                fragment.pendingCall = AppUtils.createApiService(0, false).submitPurchaseOrder(body);
                // PaymentCallback receives the same order id and identifier that were sent,
                // together with the context and the value 1.
                fragment.pendingCall.c(new PaymentCallback(fragment, context, purchaseOrderId, purchaseOrderIdentifier, 1));
            }
        }
    }

    /**
     * Action 17: passes the String argument to ProductListFragment.loadByInput.
     */
    private final void runWithStringTwo() {
        ProductListFragment productsOverviewFragment = (ProductListFragment) this.target;
        String query = (String) this.argument;
        productsOverviewFragment.loadByInput(query);
    }

    /**
     * Action 18: passes the Context argument to RegisterFragment.validateAndRegister.
     */
    private final void runWithContextTwo() {
        RegisterFragment fragment = (RegisterFragment) this.target;
        Context context = (Context) this.argument;
        fragment.validateAndRegister(context);
    }

    /**
     * The undone item goes back into the cart. A non-gift item also refreshes the cart, a gift
     * item does not. Both paths then redraw the cart views from the
     * fragment's current items and summary.
     */
    private final void toggleGiftOption() {
        ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.target;
        CartItem cartItem = (CartItem) this.argument;
        if (!cartItem.isGift()) {
            shoppingCartFragment.cartDatabase.addItem(cartItem);
            shoppingCartFragment.setEmptyCartState(false);
        } else {
            shoppingCartFragment.cartDatabase.addItem(cartItem);
        }
        shoppingCartFragment.syncCartWithLoadedData(shoppingCartFragment.loadedProductVariants, shoppingCartFragment.loadedGifts);
    }

    /**
     * Action 20: switches shop according to the country chosen in the CountryChooserDialog and the
     * region checks of NavigationHelper.
     */
    private final void openStoreLink() {
        CountryChooserDialog dialog = (CountryChooserDialog) this.target;
        Context context = (Context) this.argument;
        CountryCode selectedCountry = dialog.selectedCountry;
        // With no country selected, the click does nothing.
        if (selectedCountry != null) {
            // Ordinals 0 and 1 try three shop ids in order: the NL check, then the DE check, then
            // hasOtherOption. The first check that is true picks the id, and later ones are not
            // consulted. Ordinals 2 to 4 have only a hasOtherOption id, and any other ordinal
            // switches nothing. Example: ordinal 1 with both isRegionNl and isRegionDe true uses
            // the NL id.
            switch (selectedCountry.ordinal()) {
                case 0:
                    if (NavigationHelper.isRegionNl()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_1");
                    } else if (NavigationHelper.isRegionDe()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_2");
                    } else if (NavigationHelper.hasOtherOption()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_3");
                    }
                    return;
                case 1:
                    if (NavigationHelper.isRegionNl()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_4");
                    } else if (NavigationHelper.isRegionDe()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_5");
                    } else if (NavigationHelper.hasOtherOption()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_6");
                    }
                    return;
                case 2:
                    if (NavigationHelper.hasOtherOption()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_7");
                    }
                    return;
                case 3:
                    if (NavigationHelper.hasOtherOption()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_8");
                    }
                    return;
                case 4:
                    if (NavigationHelper.hasOtherOption()) {
                        dialog.switchShop(context, "YOUR_SHOP_ID_9");
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Action 21: saves the trimmed text of shopIdInput as the shop id, using the Context argument.
     */
    private final void submitSearch() {
        ShopIdDialogFragment fragment = (ShopIdDialogFragment) this.target;
        fragment.saveShopId((Context) this.argument, fragment.shopIdInput.getText().toString().trim());
    }

    /**
     * Action 22: passes the String argument to WebViewFragment.fetchWebpageContent.
     */
    private final void applyStringSetting() {
        WebViewFragment webViewFragment = (WebViewFragment) this.target;
        String slug = (String) this.argument;
        webViewFragment.fetchWebpageContent(slug);
    }

    /**
     * Action 23: posts the wishlist's product ids to shareWishlist to get a share link, and shows
     * a progress dialog meanwhile.
     */
    private final void createShareLink() {
        WishlistFragment fragment = (WishlistFragment) this.target;
        Context context = (Context) this.argument;
        // An empty wishlist makes the click a no-op, with no snackbar and no dialog.
        if (fragment.wishlistStore.getWishlistCount() > 0) {
            ArrayList<Long> productIds = fragment.wishlistStore.getWishlistIds();
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                fragment.noConnectionSnackbar = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                fragment.noConnectionSnackbar.show();
                return;
            }

            String str = e_2.f(R.string.creating_share_link);

            // A dialog still showing from an earlier click is dismissed before the field is
            // replaced, so it is not left on screen with no reference to close it.
            if (fragment.loginLauncher != null && fragment.loginLauncher.isShowing()) {
                fragment.loginLauncher.dismiss();
            }

            // The progress dialog is built on fragment.G() with the creating_share_link text and
            // kept in loginLauncher, so a later click can dismiss it.
            fragment.loginLauncher = AnalyticsLogger.createProgressDialog(fragment.G(), str);
            fragment.loginLauncher.show();

            JSONObject postObject = new JSONObject();

            try {
                JSONArray products = new JSONArray();

                // Each id becomes its own AddressJson entry in the products array, in the order
                // getWishlistIds returns them.
                for (Long productId : productIds) {
                    AddressJson addressJson = new AddressJson(productId);
                    products.put(addressJson);
                }

                postObject.put("products", products);
            } catch (JSONException exception) {
                ViewUtils.logException(exception);
            }

            // The body is built the same way as in the other requests, from the JSON text and a
            // JSON content type.
            l0_2 body = m0_2.c(postObject.toString(), x0_2.j("application/json; charset=utf-8"));

            fragment.refreshRequest = AppUtils.createApiService(0, false).shareWishlist(body);
            // The call is kept in fragment.refreshRequest and given a ResponseHandler with code
            // 13.
            fragment.refreshRequest.c(new ResponseHandler(fragment, 13, context));
        }
    }

    /**
     * Action 24: passes the String argument to ProductPageFragment3.fetchProduct. Actions 25 to 28
     * below do the same for one other product page class each.
     */
    private final void selectFilterOption() {
        ProductPageFragment3 fragment = (ProductPageFragment3) this.target;
        String filterId = (String) this.argument;
        fragment.fetchProduct(filterId);
    }

    /**
     * Action 25: passes the id to ProductPageFragment5.requestProduct.
     */
    private final void selectSortOption() {
        ProductPageFragment5 fragment = (ProductPageFragment5) this.target;
        String id = (String) this.argument;
        fragment.requestProduct(id);
    }

    /**
     * Action 26: passes the id to ProductPageFragment6.loadProductData.
     */
    private final void selectSizeOption() {
        ProductPageFragment6 fragment = (ProductPageFragment6) this.target;
        String sizeId = (String) this.argument;
        fragment.loadProductData(sizeId);
    }

    /**
     * Action 27: passes the String to ProductPageFragment.loadProductByUrl.
     */
    private final void selectColorOption() {
        ProductPageFragment productPageFragment = (ProductPageFragment) this.target;
        String colorId = (String) this.argument;
        productPageFragment.loadProductByUrl(colorId);
    }

    /**
     * Action 28: passes the id to ProductPageFragment4.showNoConnectionOrFetch.
     */
    private final void selectBrandOption() {
        ProductPageFragment4 fragment = (ProductPageFragment4) this.target;
        String id = (String) this.argument;
        fragment.showNoConnectionOrFetch(id);
    }

    /**
     * Fallback for every action outside 0 to 28. The target must be an m_2 and the argument a
     * View.OnClickListener. The wrapped listener runs before dismiss() is called on the target.
     */
    private final void forwardClick(View view) {
        Snackbar snackbar = (Snackbar) this.target;
        View.OnClickListener onClickListener = (View.OnClickListener) this.argument;
        onClickListener.onClick(view);
        snackbar.dismiss();
    }

    /**
     * The larger handlers are written inline here, and the rest call the private methods above.
     * Every numbered case returns, so only unknown actions reach the fallback.
     */
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Action 0: opens the product page for a line of an order overview list.
            case 0: {
                CartItemViewHolder2 holder = (CartItemViewHolder2) target;
                View rootView = (View) this.argument;

                // When holder.c() returns -1 the click is ignored. Otherwise its value indexes
                // adapter.items and is also stored as the opened position.
                if (holder.c() != -1) {
                    OrderOverviewAdapter adapter = holder.adapter;

                    // An unavailable product only shows a toast and does not open.
                    if (!((OrderProduct) adapter.items.get(holder.c())).isAvailable()) {
                        ViewUtils.showToast(R.string.product_not_available, v.getContext());

                    } else {
                        int productPosition = holder.c();
                        ArrayList items = adapter.items;
                        OrderProduct product = (OrderProduct) items.get(productPosition);
                        String productImageUrl = ((OrderProduct) items.get(holder.c())).getImgUrlSmall();
                        int clickedPosition = holder.c();
                        OrderDetailsFragment2 fragment = (OrderDetailsFragment2) adapter.clickListener;
                        // The opened position is stored on the fragment before any transition is
                        // set up or the page is opened.
                        fragment.mOpenedItemAdapterPosition = clickedPosition;

                        // The shared-element exit transition is set up only when fast loading,
                        // animation style ANIMATION_2 and shared elements are all enabled.
                        if (AppConfigHelper.isEnableFastLoading2()
                                && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
                                && AppConfigHelper.isSharedElementAnimationEnabled()) {

                            // The opened flag is set first. Then p0 receives a
                            // SharedElementMapper, and q0 receives the inflated exit transition,
                            // which already has its TransitionEndListener attached.
                            fragment.mIsProductWasOpened.set(true);
                            fragment.p0(new SharedElementMapper(1, fragment));

                            Transition defaultTransition = TransitionInflater.from(fragment.G())
                                    .inflateTransition(R.transition.fragment_exit_transition);

                            defaultTransition.addListener(new TransitionEndListener(1, fragment));
                            fragment.q0(defaultTransition);
                        }

                        // The image found in the row's root view supplies the transition name and
                        // the view passed on with the request.
                        ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
                        OrderDetailsListener orderListener = fragment.listener;

                        long productId = product.getId();
                        String brand = product.getBrand();

                        String name = product.getName();
                        // An order line has no separate full title, original price, variants,
                        // label or sale data, so the name is reused and the rest get neutral
                        // values.
                        String fullTitle = product.getName();
                        double price = product.getPriceRespectVat();
                        double originalPrice = 0.0;
                        boolean showManyPrices = false;

                        ProductVariants allVariants = null;
                        String productLabelName = null;
                        int labelColor = 0;
                        boolean isOnSale = false;
                        double discountPercentage = 0.0;

                        String transitionName = imageView.getTransitionName();

                        MainActivity activity = (MainActivity) orderListener;
                        ProductCardBuilder builder = new ProductCardBuilder();
                        builder.setId(productId);
                        builder.setImageUrl(productImageUrl);
                        builder.setBrand(brand);
                        builder.setName(name);
                        builder.setFullTitle(fullTitle);
                        builder.setPrice(price);
                        builder.setOriginalPrice(originalPrice);
                        builder.setManyPrices(showManyPrices);
                        builder.setAllVariants(allVariants);
                        builder.setProductLabelName(productLabelName);
                        builder.setProductLabelColor(labelColor);
                        builder.setSale(isOnSale);
                        builder.setDiscountPercentage(discountPercentage);
                        builder.finishSetup();

                        // RequestParamMap carries 5 for this order list, where the product list
                        // passes 1 and the cart passes 4.
                        activity.openCategoryProducts(builder.build(), new RequestParamMap(transitionName, imageView, 5));
                    }
                }
                return;
            }

            // Action 1: opens the product page for a row of the product list, carrying its full
            // price, label, sale and variant data.
            case 1: {
                ProductViewHolder5 holder = (ProductViewHolder5) target;
                View rootView = (View) this.argument;

                if (holder.c() != -1) {
                    ProductOverviewAdapter adapter = holder.adapter;
                    OverviewListener listener = adapter.listener;
                    Product2 product = (Product2) adapter.items.get(holder.c());

                    // The image URL comes from the adapter helper imageUrlAt for the same
                    // position, not from the product object.
                    String imageUrl = ProductOverviewAdapter.imageUrlAt(adapter, holder.c());

                    int openedPosition = holder.c();
                    ProductListFragment fragment = (ProductListFragment) listener;
                    // As in action 0, the position is stored on the fragment before the transition
                    // setup below.
                    fragment.openedItemPosition = openedPosition;

                    if (AppConfigHelper.isEnableFastLoading2()
                            && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
                            && AppConfigHelper.isSharedElementAnimationEnabled()) {

                        fragment.productWasOpened.set(true);
                        fragment.p0(new SharedElementMapper(2, fragment));

                        Transition exitTransition = TransitionInflater.from(fragment.G())
                                .inflateTransition(R.transition.fragment_exit_transition);

                        exitTransition.addListener(new TransitionEndListener(2, fragment));

                        fragment.q0(exitTransition);
                    }

                    ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
                    ProductsView cartHost = fragment.host;

                    long id = product.getId();
                    String brand = product.getBrand();

                    String name = product.getName();
                    String fullTitle = product.getFullTitle();

                    double price = product.getPriceRespectVat();
                    double originalPrice = product.getOriginalPriceRespectVat();
                    boolean showManyPrices = product.isManyPrices();
                    String productLabel = product.getProductLabelName();

                    int labelColor = product.getProductLabelColorInt(fragment.G());

                    // The value passed to isSale is 0.0 on the PRODUCT_PAGE_9 layout and 15.0 on
                    // every other layout.
                    double threshold = AppConfigHelper.getProductPageLayout() == ProductPageStyle.PRODUCT_PAGE_9 ? 0.0 : 15.0;

                    boolean isOnSale = product.isSale(threshold);
                    double discountPercentage = product.getDiscountPercentage();

                    ProductVariants allVariants = product.getAllVariants();

                    String transitionName = imageView.getTransitionName();

                    MainActivity activity = (MainActivity) cartHost;

                    ProductCardBuilder builder = new ProductCardBuilder();
                    builder.setId(id);
                    builder.setImageUrl(imageUrl);
                    builder.setBrand(brand);
                    builder.setName(name);
                    builder.setFullTitle(fullTitle);
                    builder.setPrice(price);
                    builder.setOriginalPrice(originalPrice);
                    builder.setManyPrices(showManyPrices);
                    builder.setAllVariants(allVariants);
                    builder.setProductLabelName(productLabel);
                    builder.setProductLabelColor(labelColor);
                    builder.setSale(isOnSale);
                    builder.setDiscountPercentage(discountPercentage);
                    builder.finishSetup();

                    activity.openCategoryProducts(builder.build(), new RequestParamMap(transitionName, imageView, 1));
                }
                return;
            }

            // Action 2: opens the product page for a cart line.
            case 2: {
                ProductOptionsViewHolder holder = (ProductOptionsViewHolder) target;
                View rootView = (View) this.argument;

                if (holder.c() != -1) {
                    CartAdapter adapter = holder.adapter11;
                    CartPageListener listener = adapter.listener;
                    CartItem item = (CartItem) adapter.items.get(holder.c());

                    // The image URL comes from CartAdapter.getItemImageUrl for the clicked
                    // position.
                    String imageUrl = CartAdapter.getItemImageUrl(adapter, holder.c());

                    int floatingIndex = holder.c();
                    ShoppingCartFragment fragment = (ShoppingCartFragment) listener;
                    fragment.openedItemPosition = floatingIndex;

                    if (AppConfigHelper.isEnableFastLoading2()
                            && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
                            && AppConfigHelper.isSharedElementAnimationEnabled()) {

                        fragment.productOpened.set(true);
                        fragment.p0(new SharedElementMapper(3, fragment));

                        Transition transitionAnim = TransitionInflater.from(fragment.G())
                                .inflateTransition(R.transition.fragment_exit_transition);

                        transitionAnim.addListener(new TransitionEndListener(3, fragment));

                        fragment.q0(transitionAnim);
                    }

                    ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
                    CartHost cartHost = fragment.cartHost;

                    long productId = item.getId();
                    String brand = item.getBrand();

                    String name = item.getName();
                    // A cart item reuses its name as full title and has no label, sale or discount
                    // data, so those builder fields get fixed neutral values.
                    String fullTitle = item.getName();
                    double price = item.getPriceRespectVat();
                    double originalPrice = item.getOriginalPriceRespectVat();
                    ArrayList<ProductVariant> variants = item.getVariants();

                    String transitionName = imageView.getTransitionName();

                    MainActivity activity = (MainActivity) cartHost;

                    ProductCardBuilder builder = new ProductCardBuilder();
                    builder.setId(productId);
                    builder.setImageUrl(imageUrl);
                    builder.setBrand(brand);
                    builder.setName(name);
                    builder.setFullTitle(fullTitle);
                    builder.setPrice(price);
                    builder.setOriginalPrice(originalPrice);
                    builder.setManyPrices(false);
                    // The cart item's variant list is put straight into the builder's arguments
                    // under productVariants instead of going through setAllVariants.
                    builder.arguments.putParcelableArrayList("productVariants", variants);
                    builder.setProductLabelName(null);
                    builder.setProductLabelColor(0);
                    builder.setSale(false);
                    builder.setDiscountPercentage(0.0);
                    builder.finishSetup();

                    activity.openCategoryProducts(builder.build(), new RequestParamMap(transitionName, imageView, 4));
                }
                return;
            }

            // Action 3: for a wishlist row, checks availability, then passes the product, small
            // image URL, position and root view to the adapter's listener.
            case 3: {
                ProductHolder holder = (ProductHolder) target;
                View rootView = (View) this.argument;

                if (holder.c() != -1) {
                    WishlistAdapter adapter = holder.adapter;

                    if (!((Product2) adapter.items.get(holder.c())).isAvailable()) {
                        ViewUtils.showToast(R.string.product_not_available, v.getContext());

                    } else {
                        int productPosition = holder.c();
                        ArrayList items = adapter.items;
                        Product2 product = (Product2) items.get(productPosition);
                        String imgUrl = ((Product2) items.get(holder.c())).getImgUrlSmall();
                        int position = holder.c();
                        adapter.listener.onItemClicked(product, imgUrl, position, rootView);
                    }
                }
                return;
            }

            // Action 4 has no availability check. The product, image URL, position and root view
            // go to adapter.favorites.onProductClick together with the adapter's section and
            // settings.
            case 4: {
                BaseProductCard card = (BaseProductCard) target;
                View rootView = (View) this.argument;

                if (card.c() != -1) {
                    ProductAdapter adapter = card.adapter;
                    Product2 product = (Product2) adapter.items.get(card.c());
                    String productImageUrl = ProductAdapter.getImageUrl(adapter, card.c());
                    int itemPosition = card.c();
                    adapter.favorites.onProductClick(product, productImageUrl, itemPosition, rootView, adapter.section, adapter.settings);
                }
                return;
            }

            // Action 5: validates the add-address form for a logged-in customer and sends an
            // account update carrying the new address plus the existing ones.
            case 5: {
                AddAddressFragment fragment = (AddAddressFragment) target;
                Context context = (Context) this.argument;
                // Unlike the guest forms, this form has no gender field to clear or check.
                fragment.firstName.setError(null);
                fragment.lastName.setError(null);
                fragment.street.setError(null);
                fragment.houseNumber.setError(null);
                fragment.postcode.setError(null);
                fragment.city.setError(null);
                fragment.country.setError(null);
                fragment.region.setError(null);
                fragment.phoneNumber.setError(null);

                View focusTarget = null;
                boolean hasError = false;

                // Phone number and last name are required only on Shopify. On other platforms they
                // may stay empty and are then sent as null.
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    if (ViewUtils.isFieldEmpty(fragment.phoneNumber)) {
                        fragment.phoneNumber.setError(e_2.f(R.string.error_field_required));
                        focusTarget = fragment.phoneNumber;
                        hasError = true;
                    }
                }

                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    if (e_2.p(fragment.country.getText().toString().trim()) != null &&
                            ViewUtils.isFieldEmpty(fragment.region)) {
                        fragment.region.setError(e_2.f(R.string.error_field_required));
                        focusTarget = fragment.region;
                        hasError = true;
                    }
                }

                if (ViewUtils.isFieldEmpty(fragment.country)) {
                    fragment.country.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.country;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.city)) {
                    fragment.city.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.city;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.postcode)) {
                    fragment.postcode.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.postcode;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.houseNumber)) {
                    fragment.houseNumber.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.houseNumber;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.street)) {
                    fragment.street.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.street;
                    hasError = true;
                }

                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    if (ViewUtils.isFieldEmpty(fragment.lastName)) {
                        fragment.lastName.setError(e_2.f(R.string.error_field_required));
                        focusTarget = fragment.lastName;
                        hasError = true;
                    }
                }

                if (ViewUtils.isFieldEmpty(fragment.firstName)) {
                    fragment.firstName.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.firstName;
                    hasError = true;
                }

                // Focus again lands on the last failing check, which is the first name when it is
                // empty.
                if (hasError) {
                    focusTarget.requestFocus();
                } else {
                    // Offline, the snackbar is stored in fragment.pendingRequest and the click
                    // ends without sending.
                    if (!ApptonizeApplication.instance.isNetworkConnected()) {
                        fragment.pendingRequest = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                        fragment.pendingRequest.show();
                        return;

                    } else {
                        String customerId = fragment.customerId;
                        String customerIdentifier = fragment.customerIdentifier;
                        Customer customer = fragment.customer;

                        // Each optional field is read only when it is not blank, and stays null
                        // otherwise.
                        String companyName = null;
                        if (!ViewUtils.isFieldBlank(fragment.companyName)) {
                            companyName = ViewUtils.getFieldText(fragment.companyName);
                        }

                        String firstNameInput = ViewUtils.getFieldText(fragment.firstName);

                        String extraNameField = null;
                        if (!ViewUtils.isFieldBlank(fragment.lastName)) {
                            extraNameField = ViewUtils.getFieldText(fragment.lastName);
                        }

                        String street = ViewUtils.getFieldText(fragment.street);
                        String houseNumber = ViewUtils.getFieldText(fragment.houseNumber);

                        String additionalInfo = null;
                        if (!ViewUtils.isFieldBlank(fragment.houseNumberExt)) {
                            additionalInfo = ViewUtils.getFieldText(fragment.houseNumberExt);
                        }

                        String postcode = ViewUtils.getFieldText(fragment.postcode);
                        String city = ViewUtils.getFieldText(fragment.city);

                        Country countryData = e_2.i(fragment.country.getText().toString().trim());
                        String selectedRegion = e_2.l(fragment.region.getText().toString().trim());

                        String phoneNumberInput = null;
                        if (!ViewUtils.isFieldBlank(fragment.phoneNumber)) {
                            phoneNumberInput = ViewUtils.getFieldText(fragment.phoneNumber);
                        }

                        // setAsDefault stays null outside Shopify. The same value is passed to the
                        // new address and to every existing one built below.
                        Boolean setAsDefault = null;
                        if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                            setAsDefault = fragment.defaultCheckbox.isChecked();
                        }

                        ArrayList<Address> otherAddresses = fragment.otherAddresses;

                        // The title is hidden and the progress bar shown only if it exists and is
                        // not visible yet.
                        if (fragment.actionProgressBar != null && fragment.actionProgressBar.getVisibility() != View.VISIBLE) {
                            fragment.actionTitle.setVisibility(View.INVISIBLE);
                            fragment.actionTitle.setClickable(false);
                            fragment.actionProgressBar.setVisibility(View.VISIBLE);
                        }

                        JSONObject postObject = new JSONObject();

                        try {
                            postObject.put("customerid", customerId);
                            postObject.put("customeridentifier", customerIdentifier);
                            // The customer block comes from the stored fragment.customer, not from
                            // the form, whose name fields go into the address only.
                            postObject.put("firstname", customer.getFirstName());
                            postObject.put("lastname", customer.getLastName());
                            postObject.put("email", customer.getEmail());

                            // Lightspeed also gets the rest of the customer record. Absent
                            // optional values are sent as 0 so that their keys stay present.
                            if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                                postObject.put("gender", customer.getGender());
                                postObject.put("middlename", customer.getMiddleName() != null ? customer.getMiddleName() : 0);
                                postObject.put("companyname", customer.getCompanyName() != null ? customer.getCompanyName() : 0);
                                postObject.put("phonenumber", customer.getPhoneNumber());
                                postObject.put("mobilephonenumber", customer.getMobilePhoneNumber());
                                postObject.put("idnumber", customer.getIdNumber() != null ? customer.getIdNumber() : 0);
                                postObject.put("vatnumber", customer.getVatNumber() != null ? customer.getVatNumber() : 0);
                                postObject.put("cocnumber", customer.getCocNumber() != null ? customer.getCocNumber() : 0);
                            }

                            JSONArray postAddresses = new JSONArray();

                            // The new address is put first in the array, and the Lightspeed filter
                            // below reads its flags from index 0.
                            AddressJsonObject addressJson = new AddressJsonObject(otherAddresses,
                                    firstNameInput,
                                    additionalInfo,
                                    setAsDefault,
                                    extraNameField,
                                    countryData,
                                    selectedRegion,
                                    phoneNumberInput,
                                    companyName,
                                    street,
                                    houseNumber,
                                    postcode,
                                    city);

                            postAddresses.put(addressJson);
                            // On Lightspeed an existing address is left out when the new one takes
                            // over its role: it is skipped if both it and the new address are
                            // delivery addresses, or both are billing addresses. Example: with the
                            // new address marked as delivery only, an old delivery-only address is
                            // dropped and an old billing-only address is kept.
                            if (otherAddresses != null && !otherAddresses.isEmpty()) {
                                for (Address address : otherAddresses) {
                                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                                        if (!(address.isDeliveryAddress()
                                                && postAddresses.getJSONObject(0).getBoolean("isdeliveryaddress"))
                                                && !(address.isBillingAddress()
                                                && postAddresses.getJSONObject(0).getBoolean("isbillingaddress"))) {
                                            AddressJsonObject addressJsonObject = new AddressJsonObject(address, setAsDefault);
                                            postAddresses.put(addressJsonObject);
                                        }
                                    } else {
                                        // Other platforms keep every existing address, each
                                        // wrapped again with the same setAsDefault.
                                        AddressJsonObject addressJsonObject = new AddressJsonObject(address, setAsDefault);
                                        postAddresses.put(addressJsonObject);
                                    }
                                }

                            } else if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                                AddressJsonObject addressJsonObject = new AddressJsonObject(firstNameInput, additionalInfo, companyName, street,
                                        houseNumber, postcode, city, countryData);
                                postAddresses.put(addressJsonObject);
                            }

                            postObject.put("addresses", postAddresses);
                        } catch (JSONException exception) {
                            ViewUtils.logException(exception);
                        }

                        l0_2 body = m0_2.c(postObject.toString(), x0_2.j("application/json; charset=utf-8"));

                        fragment.disposable = AppUtils.createApiService(0, false).updateAccount(body);
                        // The call is kept on fragment.disposable and given a ResponseHandler with
                        // code 0.
                        fragment.disposable.c(new ResponseHandler(fragment, 0, context));
                    }
                }
                return;
            }

            // Action 6: validates the guest address form with its contact details, stores it as
            // both guest address kinds and moves on.
            case 6: {
                AddGuestAddressFragment fragment = (AddGuestAddressFragment) target;

                fragment.genderValue.setError(null);
                fragment.firstName.setError(null);
                fragment.lastName.setError(null);
                fragment.street.setError(null);
                fragment.houseNumber.setError(null);
                fragment.postcode.setError(null);
                fragment.city.setError(null);
                fragment.country.setError(null);
                fragment.region.setError(null);
                fragment.phoneNumber.setError(null);
                fragment.mobilePhoneNumber.setError(null);
                fragment.email.setError(null);

                View focusTarget = null;
                boolean hasError = false;

                if (!AppConfigHelper.isValidEmail(fragment.email.getText().toString().trim())) {
                    fragment.email.setError(e_2.f(R.string.error_email_invalid));
                    focusTarget = fragment.email;
                    hasError = true;
                }

                // If the email is both invalid and empty, this later check replaces the invalid
                // message with the required one.
                if (ViewUtils.isFieldEmpty(fragment.email)) {
                    fragment.email.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.email;
                    hasError = true;
                }

                if (AppConfigHelper.isMobilePhoneNumberRequired()) {
                    if (ViewUtils.isFieldEmpty(fragment.mobilePhoneNumber)) {
                        fragment.mobilePhoneNumber.setError(e_2.f(R.string.error_field_required));
                        focusTarget = fragment.mobilePhoneNumber;
                        hasError = true;
                    }
                }

                // The landline number is required when configured and on every Shopify shop, while
                // the mobile number depends only on configuration.
                if (AppConfigHelper.isPhoneNumberRequired()
                        || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    if (ViewUtils.isFieldEmpty(fragment.phoneNumber)) {
                        fragment.phoneNumber.setError(e_2.f(R.string.error_field_required));
                        focusTarget = fragment.phoneNumber;
                        hasError = true;
                    }
                }

                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    if (e_2.p(fragment.country.getText().toString().trim()) != null &&
                            ViewUtils.isFieldEmpty(fragment.region)) {
                        fragment.region.setError(e_2.f(R.string.error_field_required));
                        focusTarget = fragment.region;
                        hasError = true;
                    }
                }

                if (ViewUtils.isFieldEmpty(fragment.country)) {
                    fragment.country.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.country;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.city)) {
                    fragment.city.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.city;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.postcode)) {
                    fragment.postcode.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.postcode;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.houseNumber)) {
                    fragment.houseNumber.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.houseNumber;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.street)) {
                    fragment.street.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.street;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.lastName)) {
                    fragment.lastName.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.lastName;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.firstName)) {
                    fragment.firstName.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.firstName;
                    hasError = true;
                }

                if (AppConfigHelper.isGenderRequired()
                        && TextUtils.isEmpty(fragment.genderValue.getText().toString().trim())) {
                    fragment.genderValue.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.genderValue;
                    hasError = true;
                }

                // Focus goes to the last failing check in this sequence, with gender checked last.
                if (hasError) {
                    focusTarget.requestFocus();
                } else {
                    Country country = e_2.i(fragment.country.getText().toString().trim());
                    String region = e_2.l(fragment.region.getText().toString().trim());

                    // Unlike action 10, the guest data is saved through RequestParamMap, once with
                    // 0 and once with 1, whatever kind of address the form shows.
                    GuestCheckoutStore.saveAll(new RequestParamMap(fragment, country, region, 0));
                    GuestCheckoutStore.saveAll(new RequestParamMap(fragment, country, region, 1));
                }

                // Navigation happens only after both saves. It switches to tab 2 and opens the
                // order overview with the saved guest data.
                if (!hasError) {
                    MainActivity activity = (MainActivity) fragment.listener;
                    activity.setDrawerTabState(2);
                    activity.checkLoginAndLoad();
                }

                return;
            }

            // Action 7: validates a product review and posts it for the stored customer and
            // product.
            case 7: {
                AddReviewFragment fragment = (AddReviewFragment) target;
                Context context = (Context) this.argument;

                fragment.nameInput.setError(null);
                fragment.reviewInput.setError(null);

                boolean hasError = false;
                View focusTarget = null;

                if (ViewUtils.isFieldEmpty(fragment.reviewInput)) {
                    fragment.reviewInput.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.reviewInput;
                    hasError = true;
                }

                if (ViewUtils.isFieldEmpty(fragment.nameInput)) {
                    fragment.nameInput.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.nameInput;
                    hasError = true;
                }

                // A rating below 1 takes precedence: only the toast is shown. Any field errors set
                // above stay visible, but focus is not moved.
                if (fragment.ratingBar.getRating() < 1.0f) {
                    ViewUtils.showToast(R.string.please_rate_item, context);

                } else if (hasError) {
                    focusTarget.requestFocus();

                } else {
                    // Offline, the snackbar is stored in fragment.activeRequest and nothing is
                    // sent.
                    if (!ApptonizeApplication.instance.isNetworkConnected()) {
                        fragment.activeRequest = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                        fragment.activeRequest.show();

                    } else {
                        String customerId = fragment.customerId;
                        String customerIdentifier = fragment.customerIdentifier;
                        long productId = fragment.productId;
                        // The rating is truncated to an int, so a 3.5 star rating is sent as score
                        // 3.
                        int rating = (int) fragment.ratingBar.getRating();
                        String firstName = ViewUtils.getFieldText(fragment.nameInput);
                        String content = ViewUtils.getFieldText(fragment.reviewInput);

                        if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.VISIBLE) {
                            // While the progress bar shows, the send button's text is cleared and
                            // the button is made non-clickable.
                            fragment.sendButton.setText("");
                            fragment.sendButton.setClickable(false);
                            fragment.progressBar.setVisibility(View.VISIBLE);
                        }

                        JSONObject json = new JSONObject();

                        try {
                            json.put("customerid", customerId);
                            json.put("customeridentifier", customerIdentifier);
                            json.put("productid", productId);
                            json.put("score", rating);
                            json.put("author", firstName);
                            json.put("content", content);
                        } catch (JSONException exception) {
                            ViewUtils.logException(exception);
                        }

                        l0_2 body = m0_2.c(json.toString(), x0_2.j("application/json; charset=utf-8"));

                        fragment.pendingCall = AppUtils.createApiService(0, false).createReview(body);
                        // The call is kept on fragment.pendingCall and given a ResponseHandler
                        // with code 1.
                        fragment.pendingCall.c(new ResponseHandler(fragment, 1, context));
                    }
                }
                return;
            }

            // Action 8: hands the String argument to CategoriesFragment.loadCategories.
            case 8: {
                CategoriesFragment categoriesFragment = (CategoriesFragment) target;
                String categoryId = (String) this.argument;

                categoriesFragment.loadCategories(categoryId);

                return;
            }

            // Action 9: validates a new password and its confirmation, and sends only the new
            // password in an account update.
            case 9: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                Context context = (Context) this.argument;

                fragment.newPasswordInput.setError(null);
                fragment.confirmPasswordInput.setError(null);

                boolean hasError = false;
                View focusTarget = null;

                // The match compares the raw texts, so a trailing space in only one field counts
                // as a mismatch.
                if (!fragment.confirmPasswordInput.getText().toString().equals(fragment.newPasswordInput.getText().toString())) {
                    fragment.confirmPasswordInput.setError(e_2.f(R.string.error_password_match));
                    focusTarget = fragment.confirmPasswordInput;
                    hasError = true;
                }

                // An empty confirmation overwrites the mismatch message on the same field with the
                // required message.
                if (TextUtils.isEmpty(fragment.confirmPasswordInput.getText().toString())) {
                    fragment.confirmPasswordInput.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.confirmPasswordInput;
                    hasError = true;
                }

                // Six characters is the minimum, counted on the raw text: "abcdef" passes and
                // "abcde" fails. Example: "abc" confirmed as "abc" fails only this check, so the
                // new password field gets focus.
                if (!(fragment.newPasswordInput.getText().toString().length() >= 6)) {
                    fragment.newPasswordInput.setError(e_2.f(R.string.error_password_invalid));
                    focusTarget = fragment.newPasswordInput;
                    hasError = true;
                }

                // An empty new password overwrites the length message with the required message,
                // because this check runs last.
                if (TextUtils.isEmpty(fragment.newPasswordInput.getText().toString())) {
                    fragment.newPasswordInput.setError(e_2.f(R.string.error_field_required));
                    focusTarget = fragment.newPasswordInput;
                    hasError = true;
                }

                if (hasError) {
                    focusTarget.requestFocus();

                } else {
                    if (!ApptonizeApplication.instance.isNetworkConnected()) {
                        fragment.loader = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                        fragment.loader.show();
                        return;

                    } else {
                        String customerId = fragment.customerId;
                        String customerIdentifier = fragment.customerIdentifier;
                        String password = ViewUtils.getFieldText(fragment.newPasswordInput);

                        // The title is hidden and the progress bar shown only if it exists and is
                        // not visible yet.
                        if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.VISIBLE) {
                            fragment.actionTitleView.setVisibility(View.INVISIBLE);
                            fragment.actionTitleView.setClickable(false);
                            fragment.progressBar.setVisibility(View.VISIBLE);
                        }

                        JSONObject postObject = new JSONObject();

                        try {
                            postObject.put("customerid", customerId);
                            postObject.put("customeridentifier", customerIdentifier);
                            postObject.put("password", password);
                        } catch (JSONException exception) {
                            ViewUtils.logException(exception);
                        }

                        l0_2 body = m0_2.c(postObject.toString(), x0_2.j("application/json; charset=utf-8"));

                        fragment.pendingRequest = AppUtils.createApiService(0, false).updateAccount(body);
                        // The call is kept on fragment.pendingRequest and given a ResponseHandler
                        // with code 4.
                        fragment.pendingRequest.c(new ResponseHandler(fragment, 4, context));
                    }
                }
                return;
            }

            // Actions 10 and 11 call the larger private handlers. Actions 12 and 13 call straight
            // into their fragments with the Context argument.
            case 10: {
                validateAndSubmitAddress();
                return;
            }

            case 11: {
                submitCustomerUpdate();
                return;
            }

            case 12: {
                ForgotPasswordFragment fragment = (ForgotPasswordFragment) target;
                Context context = (Context) this.argument;
                fragment.attemptPasswordReset(context);
                return;
            }

            case 13: {
                HomeFragment fragment = (HomeFragment) target;
                Context context = (Context) this.argument;
                fragment.refreshContent(context);
                return;
            }

            // Actions 14 to 28 each call one private handler above, which casts target and
            // argument for its screen.
            case 14:
                runWithContext();
                return;

            case 15:
                runWithString();
                return;

            case 16:
                submitPurchaseOrder();
                return;

            case 17:
                runWithStringTwo();
                return;

            case 18:
                runWithContextTwo();
                return;

            case 19:
                toggleGiftOption();
                return;

            case 20:
                openStoreLink();
                return;

            case 21:
                submitSearch();
                return;

            case 22:
                applyStringSetting();
                return;

            case 23:
                createShareLink();
                return;

            case 24:
                selectFilterOption();
                return;

            case 25:
                selectSortOption();
                return;

            case 26:
                selectSizeOption();
                return;

            case 27:
                selectColorOption();
                return;

            case 28:
                selectBrandOption();
                return;

            default:
                // Any action outside 0 to 28 is treated as a wrapped click. The target must then
                // be a Snackbar and the argument a View.OnClickListener, which receives the
                // clicked view.
                forwardClick(v);
        }
    }
}
