/*
 * Builds and runs a registration form. V inflates the layout, binds every title and input, and
 * uses AppConfigHelper settings to show or hide the gender, middle name, phone, mobile phone and
 * business fields, then sets texts, fonts and listeners. A submit goes through
 * validateAndRegister, which clears old errors and checks the fields, stops early on an error or a
 * missing connection, and otherwise turns the form into a JSON body and starts the register call
 * with a RegistrationCallback. The call and any snackbar are kept in fields so a0 can cancel and
 * dismiss them, and hideProgress undoes the busy state that a submit sets. U reads
 * selectedNavDrawerId, actionAfter and customerType from the saved-state bundle under the same
 * keys that c0 writes.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.u_2;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;
import app.briritia.briritia.app.model.gson.startup.OpeningPageType;

import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.ui.adapter.ViewClickListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cf.c0_2;
import cf.l0_2;
import cf.m0_2;

import fonts.FontUtils;
import fonts.FontWeight;

import gg.d_2;

import helpers.SnackbarHelper;

import progress.ProgressIndicator;

import ra.x0_2;

import com.google.android.material.snackbar.Snackbar;

import views.ViewUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment with the registration form.
 * Displays personal details and optional business details.
 */
public class RegisterFragment extends u_2 {

    /**
     * Passed as the first argument to AppUtils.createApiService when the register call is built.
     */
    public static final int DEFAULT_ID = 0;

    // Layout views
    public EmptyMarker registerHost;
    /**
     * Looked up on E()'s view, not on this fragment's root; validateAndRegister anchors its
     * no-connection snackbar to it.
     */
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout parentLayout;
    /**
     * Its visibility doubles as the busy flag: validateAndRegister shows it only if it is not
     * already visible, and hideProgress acts only if it is not GONE.
     */
    public ProgressIndicator progressBar;

    // Personal details
    public TextView firstNameTitle;
    public EditText firstNameInput;
    public TextView middleNameTitle;
    public EditText middleNameInput;
    public TextView lastNameTitle;
    public EditText lastNameInput;
    public TextView emailTitle;
    public EditText emailInput;
    public TextView passwordTitle;
    public EditText passwordInput;
    public TextView phoneNumberTitle;
    public EditText phoneNumberInput;
    public TextView mobilePhoneTitle;
    public EditText mobilePhoneInput;
    public TextView genderTitle;
    public TextView genderValue;
    public LinearLayout genderContainer;
    public ImageButton genderArrow;

    // Customer type and business details
    public TextView customerTypeTitle;
    public TextView customerTypeValue;
    public LinearLayout customerTypeContainer;
    public ImageButton customerTypeArrow;
    public TextView companyNameTitle;
    public EditText companyNameInput;
    public TextView vatTitle;
    public EditText vatInput;
    public TextView chamberOfCommerceTitle;
    public EditText chamberOfCommerceInput;

    public Button registerButton;

    // State
    public Snackbar pendingSnackbar;
    /**
     * Holds the latest register call so a0 can cancel it; each submit that reaches the request
     * replaces it.
     */
    public d_2 pendingCall;
    /**
     * Decides whether the business fields are shown and whether company name and chamber of
     * commerce are required; saved under the key selectedCustomerType.
     */
    public CustomerType customerType = CustomerType.PERSONAL;
    /**
     * Set in U from the arguments or the restored bundle and saved again in c0.
     */
    public long selectedNavDrawerId;
    /**
     * Like selectedNavDrawerId, set in U from the arguments or the restored bundle and written
     * back in c0 as a Serializable.
     */
    public AccountMenuAction actionAfter;

    /**
     * Takes the host M as an EmptyMarker when M is non-null; if M is null, registerHost keeps its
     * current value. A failed cast is recorded to Crashlytics and rethrown with a message naming
     * the interface M must implement.
     */
    @Override
    public final void T(Context context) {
        super.T(context);

        if (M != null) {
            try {
                registerHost = (EmptyMarker) M;
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(M.toString() + " must implement " + EmptyMarker.class.getSimpleName());
            }
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // A non-null bundle means a restore, so all three values come from the keys c0 writes.
        // Otherwise the arguments bundle x must exist or an IllegalArgumentException is thrown,
        // and customerType keeps its PERSONAL default because the arguments carry no type.
        if (savedInstanceState != null) {
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            actionAfter = (AccountMenuAction) savedInstanceState.getSerializable("actionAfter");
            customerType = (CustomerType) savedInstanceState.getSerializable("selectedCustomerType");
        } else {
            Bundle arguments = x;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            selectedNavDrawerId = arguments.getLong("selectedNavDrawerId");
            actionAfter = (AccountMenuAction) x.getSerializable("actionAfter");
        }
    }

    /**
     * Inflates without attaching to container and binds every view by id first, because the
     * configuration, text, font and listener steps below all use those fields.
     */
    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_tab_register, container, false);

        coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = (RelativeLayout) root.findViewById(R.id.parent_layout);

        // Gender fields
        genderTitle = (TextView) root.findViewById(R.id.gender_title);
        genderContainer = (LinearLayout) root.findViewById(R.id.gender_container);
        genderValue = (TextView) root.findViewById(R.id.gender_value);
        genderArrow = (ImageButton) root.findViewById(R.id.gender_arrow_icon);

        // Name fields
        firstNameTitle = (TextView) root.findViewById(R.id.first_name_title);
        firstNameInput = (EditText) root.findViewById(R.id.first_name);
        middleNameTitle = (TextView) root.findViewById(R.id.middle_name_title);
        middleNameInput = (EditText) root.findViewById(R.id.middle_name);
        lastNameTitle = (TextView) root.findViewById(R.id.last_name_title);
        lastNameInput = (EditText) root.findViewById(R.id.last_name);

        // Contact fields
        phoneNumberTitle = (TextView) root.findViewById(R.id.phone_number_title);
        phoneNumberInput = (EditText) root.findViewById(R.id.phone_number);
        mobilePhoneTitle = (TextView) root.findViewById(R.id.mobile_phone_number_title);
        mobilePhoneInput = (EditText) root.findViewById(R.id.mobile_phone_number);

        // Auth fields
        emailTitle = (TextView) root.findViewById(R.id.email_title);
        emailInput = (EditText) root.findViewById(R.id.email);
        passwordTitle = (TextView) root.findViewById(R.id.password_title);
        passwordInput = (EditText) root.findViewById(R.id.password);

        // Corporate fields
        customerTypeTitle = (TextView) root.findViewById(R.id.customer_type_title);
        customerTypeContainer = (LinearLayout) root.findViewById(R.id.customer_type_container);
        customerTypeValue = (TextView) root.findViewById(R.id.customer_type_value);
        customerTypeArrow = (ImageButton) root.findViewById(R.id.customer_type_arrow_icon);
        companyNameTitle = (TextView) root.findViewById(R.id.company_name_title);
        companyNameInput = (EditText) root.findViewById(R.id.company_name);
        vatTitle = (TextView) root.findViewById(R.id.vat_title);
        vatInput = (EditText) root.findViewById(R.id.vat);
        chamberOfCommerceTitle = (TextView) root.findViewById(R.id.chamber_of_commerce_title);
        chamberOfCommerceInput = (EditText) root.findViewById(R.id.chamber_of_commerce);

        registerButton = (Button) root.findViewById(R.id.register);
        progressBar = (ProgressIndicator) root.findViewById(R.id.progress_bar);

        Context context = inflater.getContext();

        // Themed background
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        // Apply icons to arrows
        genderArrow.setImageResource(R.drawable.icon_triangular_down);
        customerTypeArrow.setImageResource(R.drawable.icon_triangular_down);

        // Show or hide optional fields
        this.genderTitle.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);
        genderContainer.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);

        // Middle name is hidden for Shopify shops; the payload carries middlename only for
        // Lightspeed shops, and the field has no required check.
        this.middleNameTitle.setVisibility(AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? View.GONE : View.VISIBLE);
        middleNameInput.setVisibility(AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? View.GONE : View.VISIBLE);

        // Phone and mobile phone are each shown only when required, and the same flags decide
        // their validation and whether they go into the payload.
        phoneNumberTitle.setVisibility(AppConfigHelper.isPhoneNumberRequired() ? View.VISIBLE : View.GONE);
        phoneNumberInput.setVisibility(AppConfigHelper.isPhoneNumberRequired() ? View.VISIBLE : View.GONE);

        mobilePhoneTitle.setVisibility(AppConfigHelper.isMobilePhoneNumberRequired() ? View.VISIBLE : View.GONE);
        mobilePhoneInput.setVisibility(AppConfigHelper.isMobilePhoneNumberRequired() ? View.VISIBLE : View.GONE);

        // Opening page type A fixes the customer as BUSINESS; otherwise the type is PERSONAL. This
        // runs each time the view is built, so it sets the type anew even after U restored one.
        customerType = AppConfigHelper.isOpeningPageTypeA() ? CustomerType.BUSINESS : CustomerType.PERSONAL;

        // For corporate accounts, the type selector is hidden when type A has fixed the type, and
        // setCustomerType shows or hides the business fields to match. Without corporate accounts,
        // the selector and all three business fields with their titles stay hidden.
        if (AppConfigHelper.isCorporateAccount()) {
            customerTypeTitle.setVisibility(AppConfigHelper.isOpeningPageTypeA() ? View.GONE : View.VISIBLE);
            customerTypeContainer.setVisibility(AppConfigHelper.isOpeningPageTypeA() ? View.GONE : View.VISIBLE);
            setCustomerType(customerType);
        } else {
            this.customerTypeTitle.setVisibility(View.GONE);
            customerTypeContainer.setVisibility(View.GONE);
            this.companyNameTitle.setVisibility(View.GONE);
            companyNameInput.setVisibility(View.GONE);
            this.vatTitle.setVisibility(View.GONE);
            vatInput.setVisibility(View.GONE);
            this.chamberOfCommerceTitle.setVisibility(View.GONE);
            chamberOfCommerceInput.setVisibility(View.GONE);
        }

        // Set phone number hint for Lightspeed
        String phoneHint = (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED
                && AppConfigHelper.getPhoneNumberFormat() == LoyaltyType.LIGHTSPEED_LOYALTY)
                ? com.bumptech.glide.e_2.f(R.string.phonenumber_textinfield) : "";
        phoneNumberInput.setHint(phoneHint);

        Context textContext = inflater.getContext();

        // Set text
        passwordTitle.setText(com.bumptech.glide.e_2.f(R.string.password));
        firstNameTitle.setText(com.bumptech.glide.e_2.f(R.string.first_name));
        // The middle name title uses the optional label, in line with validateAndRegister having
        // no check for that field.
        middleNameTitle.setText(com.bumptech.glide.e_2.f(R.string.middle_name_optional));
        lastNameTitle.setText(com.bumptech.glide.e_2.f(R.string.last_name));
        phoneNumberTitle.setText(com.bumptech.glide.e_2.f(R.string.phone_number));
        mobilePhoneTitle.setText(com.bumptech.glide.e_2.f(R.string.mobile_phone_number));
        emailTitle.setText(com.bumptech.glide.e_2.f(R.string.email_address));
        registerButton.setText(com.bumptech.glide.e_2.f(R.string.register));
        customerTypeTitle.setText(com.bumptech.glide.e_2.f(R.string.customer_type));
        companyNameTitle.setText(com.bumptech.glide.e_2.f(R.string.company_name_business));
        vatTitle.setText(com.bumptech.glide.e_2.f(R.string.vat));
        chamberOfCommerceTitle.setText(com.bumptech.glide.e_2.f(R.string.chamber_of_commerce));
        genderTitle.setText(com.bumptech.glide.e_2.f(R.string.gender));

        // Set fonts
        genderTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        genderValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        firstNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        firstNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        middleNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        middleNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        lastNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        lastNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        phoneNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        phoneNumberInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        mobilePhoneTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        mobilePhoneInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        emailTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        emailInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        passwordTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        passwordInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        customerTypeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        customerTypeValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        companyNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        companyNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        vatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        vatInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        chamberOfCommerceTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        chamberOfCommerceInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        registerButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Set click listeners
        genderContainer.setOnTouchListener(new MenuTouchListener(this, textContext, 0));
        customerTypeContainer.setOnTouchListener(new MenuTouchListener(this, textContext, 1));

        // The editor action on the chamber of commerce field and the register button click both go
        // to handlers built with this fragment and the context.
        chamberOfCommerceInput.setOnEditorActionListener(new EditorActionHandler(this, textContext, 3));
        registerButton.setOnClickListener(new ViewClickListener(this, 18, textContext));

        return root;
    }

    @Override
    public final void Y() {
        // Mark the lifecycle callback as handled
        U = true;
        // Drops the host reference that T took from M.
        registerHost = null;
    }

    @Override
    public final void a0() {
        // Mark the lifecycle callback as handled
        U = true;

        // Cancels a register call that may still be running and dismisses a shown no-connection
        // snackbar; both are null-checked because neither exists until a submit reaches that step.
        d_2 call = pendingCall;
        if (call != null) {
            call.cancel();
        }

        Snackbar snackbar = pendingSnackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void c0(Bundle savedInstanceState) {
        // The keys must match those read back in U; actionAfter and customerType are stored as
        // Serializable values.
        savedInstanceState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        savedInstanceState.putSerializable("actionAfter", actionAfter);
        savedInstanceState.putSerializable("selectedCustomerType", customerType);
    }

    /**
     * Hide the progress indicator and enable the register button again.
     */
    public static void hideProgress(RegisterFragment fragment) {
        // Reverses the busy state from validateAndRegister. The visibility check makes repeated
        // calls harmless, and a null progressBar skips everything. The method is static and takes
        // the fragment as a parameter.
        View view = fragment.progressBar;
        if (view != null && view.getVisibility() != View.GONE) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.registerButton.setText(com.bumptech.glide.e_2.f(R.string.register));
            fragment.registerButton.setClickable(true);
        }
    }

    /**
     * Each failing check sets its error and overwrites firstFocusView, so focus ends on the
     * failing field that is checked last. Example: an empty first name and an invalid email both
     * get errors, and focus lands on the first name because it is checked after the email.
     */
    public final void validateAndRegister(Context context) {

        // Reset errors
        genderValue.setError(null);
        // Clears the errors from the previous attempt; middle name and VAT have no checks, so they
        // are not reset.
        firstNameInput.setError(null);
        lastNameInput.setError(null);
        phoneNumberInput.setError(null);
        mobilePhoneInput.setError(null);
        emailInput.setError(null);
        passwordInput.setError(null);
        companyNameInput.setError(null);
        chamberOfCommerceInput.setError(null);

        boolean hasError = false;
        View firstFocusView = null;


        // Business accounts with the three-page opening setup need a chamber of commerce number
        if (AppConfigHelper.getOpeningPageType() == OpeningPageType.OPENINGPAGE_3 &&
                customerType == CustomerType.BUSINESS && TextUtils.isEmpty(chamberOfCommerceInput.getText().toString())) {
            chamberOfCommerceInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView =  chamberOfCommerceInput;
        }

        // Business accounts with the three-page opening setup need a company name
        if (AppConfigHelper.getOpeningPageType() == OpeningPageType.OPENINGPAGE_3 &&
                customerType == CustomerType.BUSINESS && TextUtils.isEmpty(companyNameInput.getText().toString())) {
            companyNameInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView =  companyNameInput;
        }

        // Validate password length
        String password = passwordInput.getText().toString();
        // A password shorter than six characters fails: "abc12" has length 5 and gets the invalid
        // message. An empty password fails here too, but the next check replaces that message with
        // the required one.
        if (password.length() >= 6 != true) {
            passwordInput.setError(com.bumptech.glide.e_2.f(R.string.error_password_invalid));
            firstFocusView = passwordInput;
            hasError = true;
        }

        // Validate password required
        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            passwordInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = passwordInput;
        }

        // Validate email format
        if (!AppConfigHelper.isValidEmail(emailInput.getText().toString().trim())) {
            emailInput.setError(com.bumptech.glide.e_2.f(R.string.error_email_invalid));
            firstFocusView = emailInput;
            hasError = true;
        }

        // Validate email required
        if (ViewUtils.isEmpty(emailInput)) {
            emailInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = emailInput;
        }

        // Validate mobile phone (if required)
        if (AppConfigHelper.isMobilePhoneNumberRequired() && ViewUtils.isEmpty(mobilePhoneInput)) {
            mobilePhoneInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = mobilePhoneInput;
        }

        // Validate phone number (if required)
        if (AppConfigHelper.isPhoneNumberRequired() && ViewUtils.isEmpty(phoneNumberInput)) {
            phoneNumberInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = phoneNumberInput;
        }

        // Validate last name
        if (ViewUtils.isEmpty(lastNameInput)) {
            lastNameInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = lastNameInput;
        }

        // Validate first name
        if (ViewUtils.isEmpty(firstNameInput)) {
            firstNameInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = firstNameInput;
        }

        // Validate gender (if required)
        if (AppConfigHelper.isGenderRequired() && TextUtils.isEmpty(genderValue.getText().toString().trim())) {
            genderValue.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
            hasError = true;
            firstFocusView = genderValue;
        }

        // Focus on first error field
        if (hasError) {
            // Every failing branch sets firstFocusView together with hasError, so it is non-null
            // here.
            firstFocusView.requestFocus();
            return;
        }

        // Check network connectivity
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            pendingSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout,
                    com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
            pendingSnackbar.show();
            return;
        }

        // Extract form data
        String email = ViewUtils.getText(emailInput);
        String inputPassword = passwordInput.getText().toString();
        // A blank gender becomes null, and the optional fields below likewise become null when
        // empty. org.json removes the key when put is given a null value, so these fields are left
        // out of the payload rather than sent as empty strings.
        String gender = TextUtils.isEmpty(genderValue.getText().toString().trim()) ? null : genderValue.getText().toString().trim();
        String firstName = ViewUtils.getText(firstNameInput);
        String middleName = ViewUtils.isFieldEmpty(middleNameInput) ? null : ViewUtils.getText(middleNameInput);
        String lastName = ViewUtils.getText(lastNameInput);
        String phoneNumber = ViewUtils.isFieldEmpty(phoneNumberInput) ? null : ViewUtils.getText(phoneNumberInput);
        String mobilePhone = ViewUtils.isFieldEmpty(mobilePhoneInput) ? null : ViewUtils.getText(mobilePhoneInput);
        String companyName = ViewUtils.isFieldEmpty(companyNameInput) ? null : ViewUtils.getText(companyNameInput);
        String vatNumber = ViewUtils.isFieldEmpty(vatInput) ? null : ViewUtils.getText(vatInput);
        String cocNumber = ViewUtils.isFieldEmpty(chamberOfCommerceInput) ? null : ViewUtils.getText(chamberOfCommerceInput);

        // Show progress
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            registerButton.setText("");
            registerButton.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Build JSON payload
        JSONObject jsonPayload = new JSONObject();
        // The keys follow the same flags that control visibility: gender, phone, mobile phone and
        // the business fields appear only when configured, and middlename only on Lightspeed.
        try {
            if (AppConfigHelper.isGenderRequired()) {
                jsonPayload.put("gender", NavigationHelper.toGender(gender));
            }
            jsonPayload.put("firstname", firstName);
            if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                jsonPayload.put("middlename", middleName);
            }
            jsonPayload.put("lastname", lastName);
            if (AppConfigHelper.isPhoneNumberRequired()) {
                jsonPayload.put("phonenumber", phoneNumber);
            }
            if (AppConfigHelper.isMobilePhoneNumberRequired()) {
                jsonPayload.put("mobilephonenumber", mobilePhone);
            }
            jsonPayload.put("email", email);
            jsonPayload.put("password", inputPassword);
            if (AppConfigHelper.isCorporateAccount()) {
                jsonPayload.put("companyname", companyName);
                jsonPayload.put("vatnumber", vatNumber);
                jsonPayload.put("cocnumber", cocNumber);
            }
        } catch (JSONException e) {
            // A JSONException is only logged; the request still goes out with whatever keys were
            // put before it.
            ViewUtils.logException(e);
        }

        // Create request body; reading the pattern loads the media type class first
        String payload = jsonPayload.toString();
        Pattern mediaTypePattern = c0_2.d;
        // The JSON string becomes the request body, paired with the JSON UTF-8 media type string.
        l0_2 requestBody = m0_2.c(payload, x0_2.j("application/json; charset=utf-8"));

        // Execute registration request
        pendingCall = AppUtils.createApiService(DEFAULT_ID, false).register(requestBody);

        // The callback is built with this fragment, the context, the three names and the email.
        pendingCall.c(new RegistrationCallback(this, context, firstName, middleName, lastName, email));
    }

    /**
     * Set customer type and toggle corporate fields visibility.
     */
    public final void setCustomerType(CustomerType type) {
        // Stores the type first so validation and the saved state see it, then shows its label
        // from labelRes and makes the six business views visible only for BUSINESS. Example:
        // PERSONAL hides company name, VAT and chamber of commerce together with their titles.
        customerType = type;
        customerTypeValue.setText(com.bumptech.glide.e_2.f(type.labelRes));

        companyNameTitle.setVisibility(type == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        companyNameInput.setVisibility(type == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);

        vatTitle.setVisibility(type == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        vatInput.setVisibility(type == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        chamberOfCommerceTitle.setVisibility(type == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        chamberOfCommerceInput.setVisibility(type == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
    }

}
