/*
 * Builds a guest delivery-address form and wires its input views to touch and click handlers. T
 * takes the object from E() as the listener. V then reads that listener as the main activity to
 * set up navigation, inflates the layout, and shows, hides, labels and styles each field by the
 * AppConfigHelper flags and the shop platform. V also prefills the default country, and Y drops
 * the listener again, so V depends on T having run before it. Entered data is kept only in the
 * public EditText fields, and the handler objects are each given this fragment and an int.
 */
package app.ui;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AppConfigHelper;
import app.ui.adapter.ViewClickListener;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;
import fonts.FontUtils;
import fonts.FontWeight;
import listener.AddGuestAddressListener;
import views.ViewUtils;
import progress.ProgressIndicator;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;

/**
 * Screen for entering a guest delivery address. Which fields show depends on the AppConfigHelper flags
 * and on whether the shop platform is LIGHTSPEED or SHOPIFY. The object returned by E() must
 * implement AddGuestAddressListener, and V also casts it to MainActivity.
 */
public class AddGuestAddressFragment extends androidx.fragment.app.u_2 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in T from E(), read in V as a MainActivity, and set back to null in Y; between Y
     * and the next T it holds nothing.
     */
    public AddGuestAddressListener listener;

    public RelativeLayout parentLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public TextView companyNameTitle;
    public EditText companyName;
    public TextView genderTitle;
    public LinearLayout genderContainer;
    public TextView genderValue;
    public ImageButton genderArrowIcon;
    public TextView firstNameTitle;
    public EditText firstName;
    public TextView middleNameTitle;
    public EditText middleName;
    public TextView lastNameTitle;
    public EditText lastName;
    public TextView streetTitle;
    public EditText street;
    public LinearLayout houseNumberContainer;
    public TextView houseNumberTitle;
    public EditText houseNumber;
    public LinearLayout houseNumberExtContainer;
    public TextView houseNumberExtTitle;
    public EditText houseNumberExt;
    public TextView postcodeTitle;
    public EditText postcode;
    public TextView cityTitle;
    public EditText city;
    public TextView countryTitle;
    public EditText country;
    public TextView regionTitle;
    public EditText region;
    public TextView phoneNumberTitle;
    public EditText phoneNumber;
    public TextView mobilePhoneNumberTitle;
    public EditText mobilePhoneNumber;
    public TextView emailTitle;
    public EditText email;
    public Button doneButton;

    @Override
    public final void T(Context context) {
        super.T(context);

        // A failed cast is first reported to Crashlytics and then rethrown as a new
        // ClassCastException whose message names the object from E() and the interface it lacks,
        // so the log shows which object was wrong.
        try {
            listener = (AddGuestAddressListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + AddGuestAddressListener.class.getSimpleName());
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // Listener was set by T, so this cast needs it to be a MainActivity; any other
        // implementation of AddGuestAddressListener throws ClassCastException here.
        MainActivity activity = (MainActivity) listener;
        NavigationHelper.setupNavigation(activity, false, false, 1);
        activity.updateNavDrawerSelection(-1L, null);
        activity.updateTabSelection(null);

        View root = inflater.inflate(R.layout.fragment_add_guest_address, container, false);

        // Each lookup casts to the widget type the code expects; if an id in the layout belongs to
        // a different view type, the cast fails with ClassCastException at this point.
        parentLayout = (RelativeLayout) root.findViewById(R.id.parent_layout);
        backButton = (ImageButton) root.findViewById(R.id.icon1);
        toolbarTitle = (TextView) root.findViewById(R.id.toolbar_title);
        actionTitle = (TextView) root.findViewById(R.id.action_title);
        companyNameTitle = (TextView) root.findViewById(R.id.company_name_title);
        companyName = (EditText) root.findViewById(R.id.company_name);
        genderTitle = (TextView) root.findViewById(R.id.gender_title);
        genderContainer = (LinearLayout) root.findViewById(R.id.gender_container);
        genderValue = (TextView) root.findViewById(R.id.gender_value);
        genderArrowIcon = (ImageButton) root.findViewById(R.id.gender_arrow_icon);
        firstNameTitle = (TextView) root.findViewById(R.id.first_name_title);
        firstName = (EditText) root.findViewById(R.id.first_name);
        middleNameTitle = (TextView) root.findViewById(R.id.middle_name_title);
        middleName = (EditText) root.findViewById(R.id.middle_name);
        lastNameTitle = (TextView) root.findViewById(R.id.last_name_title);
        lastName = (EditText) root.findViewById(R.id.last_name);
        streetTitle = (TextView) root.findViewById(R.id.street_title);
        street = (EditText) root.findViewById(R.id.street);
        houseNumberContainer = (LinearLayout) root.findViewById(R.id.house_number_container);
        houseNumberTitle = (TextView) root.findViewById(R.id.house_number_title);
        houseNumber = (EditText) root.findViewById(R.id.house_number);
        houseNumberExtContainer = (LinearLayout) root.findViewById(R.id.house_number_ext_container);
        houseNumberExtTitle = (TextView) root.findViewById(R.id.house_number_ext_title);
        houseNumberExt = (EditText) root.findViewById(R.id.house_number_ext);
        postcodeTitle = (TextView) root.findViewById(R.id.postcode_title);
        postcode = (EditText) root.findViewById(R.id.postcode);
        cityTitle = (TextView) root.findViewById(R.id.city_title);
        city = (EditText) root.findViewById(R.id.city);
        countryTitle = (TextView) root.findViewById(R.id.country_title);
        country = (EditText) root.findViewById(R.id.country);
        regionTitle = (TextView) root.findViewById(R.id.region_title);
        region = (EditText) root.findViewById(R.id.region);
        phoneNumberTitle = (TextView) root.findViewById(R.id.phone_number_title);
        phoneNumber = (EditText) root.findViewById(R.id.phone_number);
        mobilePhoneNumberTitle = (TextView) root.findViewById(R.id.mobile_phone_number_title);
        mobilePhoneNumber = (EditText) root.findViewById(R.id.mobile_phone_number);
        emailTitle = (TextView) root.findViewById(R.id.email_title);
        email = (EditText) root.findViewById(R.id.email);
        doneButton = (Button) root.findViewById(R.id.done_button);
        ProgressIndicator progressBar = (ProgressIndicator) root.findViewById(R.id.progress_bar);

        Context context = inflater.getContext();
        // Background colour comes from AppConfigHelper for the inflater's context rather than from
        // the layout.
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);
        genderArrowIcon.setImageResource(R.drawable.icon_triangular_down);
        // When gender is required, the keyboard action on the company field is Done; otherwise it
        // is Next, which moves focus onward.
        companyName.setImeOptions(AppConfigHelper.isGenderRequired() ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        // Gender title and its container use the same flag, so they are always shown or hidden
        // together.
        genderTitle.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);
        genderContainer.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);
        // Phone number shows when its flag is set or the platform is SHOPIFY, so on SHOPIFY it
        // appears even with the flag off; title and field use the identical test and never
        // diverge.
        phoneNumberTitle.setVisibility(AppConfigHelper.isPhoneNumberRequired() || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? View.VISIBLE : View.GONE);
        phoneNumber.setVisibility(AppConfigHelper.isPhoneNumberRequired() || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? View.VISIBLE : View.GONE);
        // Mobile number depends on its own flag only and, unlike the phone number, is not affected
        // by the platform.
        mobilePhoneNumberTitle.setVisibility(AppConfigHelper.isMobilePhoneNumberRequired() ? View.VISIBLE : View.GONE);
        mobilePhoneNumber.setVisibility(AppConfigHelper.isMobilePhoneNumberRequired() ? View.VISIBLE : View.GONE);

        // Start - Check to display/hide complete views regarding company name view
        if (AppConfigHelper.isAddCompanyNameToDeliveryAddress2()) {
            companyNameTitle.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.VISIBLE);
        } else {
            companyNameTitle.setVisibility(View.GONE);
            companyName.setVisibility(View.GONE);
        }
        // End - Check to display/hide complete views regarding company name view

        // Start - Check to display/hide complete views regarding middle name view
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            // LIGHTSPEED uses phone-style input for the house number, shows the middle name and
            // the house-number extension, and gives the house-number container an end margin of
            // activity_horizontal_margin, leaving a gap at its end.
            houseNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            middleNameTitle.setVisibility(View.VISIBLE);
            middleName.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) houseNumberContainer.getLayoutParams();
            // The (int) cast drops any fractional part of the dimension, e.g. 16.5 becomes 16.
            params.setMarginEnd((int) L().getDimension(R.dimen.activity_horizontal_margin));
            // The params are changed in place and then set back, because a changed params object
            // takes effect through setLayoutParams.
            houseNumberContainer.setLayoutParams(params);
            houseNumberExtContainer.setVisibility(View.VISIBLE);
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            // SHOPIFY uses plain text input for the house number and hides the middle name and the
            // extension, and it resets the end margin to 0 because the extension container is
            // gone. Any other platform runs neither branch, so the layout's own settings stay.
            houseNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            middleNameTitle.setVisibility(View.GONE);
            middleName.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) houseNumberContainer.getLayoutParams();
            params.setMarginEnd(0);
            houseNumberContainer.setLayoutParams(params);
            houseNumberExtContainer.setVisibility(View.GONE);
        }
        // End - Check to display/hide complete views regarding middle name view

        regionTitle.setVisibility(View.GONE);
        // Region title and field start hidden on every platform; only the country prefill below
        // can show them again, so this must run before that block.
        region.setVisibility(View.GONE);

        // Phone number hint for Lightspeed loyalty
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED && AppConfigHelper.getPhoneNumberFormat() == LoyaltyType.LIGHTSPEED_LOYALTY) {
            // Only a LIGHTSPEED shop with the LIGHTSPEED_LOYALTY phone format gets a phone hint.
            String hint = e_2.f(R.string.phonenumber_textinfield);
            phoneNumber.setHint(hint);
        } else {
            // Every other case sets an empty hint, replacing any hint given in the layout.
            phoneNumber.setHint("");
        }

        // Same inflater context as above; it is handed to the gender touch listener and the
        // done-button listener.
        Context viewContext = inflater.getContext();

        // Start - Set data to the initialized views
        toolbarTitle.setText(e_2.f(R.string.delivery_address));
        actionTitle.setText(e_2.f(R.string.toolbar_next_button));
        firstNameTitle.setText(e_2.f(R.string.first_name));
        middleNameTitle.setText(e_2.f(R.string.middle_name_optional));
        lastNameTitle.setText(e_2.f(R.string.last_name));
        phoneNumberTitle.setText(e_2.f(R.string.phone_number));
        mobilePhoneNumberTitle.setText(e_2.f(R.string.mobile_phone_number));
        emailTitle.setText(e_2.f(R.string.email_address));
        streetTitle.setText(e_2.f(R.string.street));
        houseNumberTitle.setText(e_2.f(R.string.house_number));
        houseNumberExtTitle.setText(e_2.f(R.string.house_number_ext));
        postcodeTitle.setText(e_2.f(R.string.postcode));
        cityTitle.setText(e_2.f(R.string.city));
        countryTitle.setText(e_2.f(R.string.country));
        doneButton.setText(e_2.f(R.string.done));
        companyNameTitle.setText(e_2.f(R.string.company_name));
        regionTitle.setText(e_2.f(R.string.province));
        genderTitle.setText(e_2.f(R.string.gender));
        // Prefill the default country when the country field passes the check
        if (ViewUtils.isEmpty(country)) {
            // Walks the items from f_2.y(), casting each to Country, and fills the field from the
            // first one marked as the default country.
            Iterator iterator = f_2.y().iterator();
            while (iterator.hasNext()) {
                Country item = (Country) iterator.next();
                if (item.isDefaultCountry()) {
                    country.setText(item.getName());
                    // Region text is cleared whenever a default country is written, so no region
                    // from an earlier value stays behind.
                    region.setText("");
                    // Region becomes visible only on SHOPIFY and only when the default country
                    // hasRegions. For example, LIGHTSPEED with a region-bearing default country
                    // keeps it hidden, and SHOPIFY with a country without regions hides it too.
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && item.hasRegions()) {
                        regionTitle.setVisibility(View.VISIBLE);
                        region.setVisibility(View.VISIBLE);
                    } else {
                        regionTitle.setVisibility(View.GONE);
                        region.setVisibility(View.GONE);
                    }
                    // Stops at the first default country, so later entries marked default are
                    // ignored. If none is marked, country stays empty and region stays hidden.
                    break;
                }
            }
        }
        // End - Set data to the initialized views

        actionTitle.setVisibility(View.GONE);

        // Start - Update font of the initialized views
        genderTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        // Titles use SEMI_BOLD, input fields REGULAR and the toolbar title BOLD; the done button
        // uses REGULAR like the inputs.
        genderValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        companyNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        companyName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        firstNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        firstName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        middleNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        middleName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        lastNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        lastName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        streetTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        street.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        houseNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        houseNumber.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        houseNumberExtTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        houseNumberExt.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        postcodeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        postcode.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        cityTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        city.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        countryTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        country.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        regionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        region.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        phoneNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        phoneNumber.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        mobilePhoneNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        mobilePhoneNumber.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        emailTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        email.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        doneButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // End - Update font of the initialized views

        genderContainer.setOnTouchListener(new PopupMenuTouchListener(this, viewContext, 0));
        // Country is locked against typing: it cannot take focus, shows no cursor and has no key
        // listener, so only its click listener responds.
        country.setFocusable(false);
        country.setFocusableInTouchMode(false);
        country.setCursorVisible(false);
        country.setKeyListener(null);
        // Country, region and back each get their own NavigationClickListener2, built with 0, 1
        // and 2 respectively.
        country.setOnClickListener(new NavigationClickListener2(this, 0));
        // Region gets the same lock as country, so it also reacts only to clicks.
        region.setFocusable(false);
        region.setFocusableInTouchMode(false);
        region.setCursorVisible(false);
        region.setKeyListener(null);
        region.setOnClickListener(new NavigationClickListener2(this, 1));
        backButton.setOnClickListener(new NavigationClickListener2(this, 2));
        // Done button gets a ViewClickListener built with this fragment, 6 and the inflater
        // context.
        doneButton.setOnClickListener(new ViewClickListener(this, 6, viewContext));

        return root;
    }

    @Override
    public final void Y() {
        // Marks the lifecycle callback as handled
        U = true;

        // Releasing the listener here leaves it null until T assigns it again.
        listener = null;
    }
}
