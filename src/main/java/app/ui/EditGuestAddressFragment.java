/*
 * Builds a form for editing a guest checkout address, either delivery or billing as chosen by
 * addressType, and fills it from GuestCheckoutStore. T must run first because it sets the listener
 * that V later casts to MainActivity. U sets addressType and actionAfter, from savedInstanceState
 * when there is one and otherwise from x, and V relies on addressType for every key prefix and
 * title it picks. V inflates the layout, shows or hides fields based on AppConfigHelper flags and
 * the shop type, and wires country, region, back and save to click listeners. c0 writes the two
 * enums under the keys U reads, and Y clears the listener taken in T.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.u_2;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.AppConfigHelper;
import app.checkout.GuestCheckoutStore;
import app.ui.adapter.ViewClickListener;
import fonts.FontUtils;
import fonts.FontWeight;
import listener.FragmentListener;
import progress.ProgressIndicator;

/**
 * Every view field below is assigned once in V from the inflated layout, and the shown code never
 * reassigns them afterwards.
 */
public class EditGuestAddressFragment extends u_2 {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in T and set to null in Y. V casts it to MainActivity, so the object must implement
     * FragmentListener and also be a MainActivity.
     */
    public FragmentListener listener;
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

    /**
     * Selects the delivery_guest_ or billing_guest_ key family. A value that is neither DELIVERY
     * nor BILLING, null included, fills nothing unless the shop type forces the delivery branch.
     */
    public AddressType addressType;
    /**
     * Carried through U and c0 together with addressType under its own key.
     */
    public OrderAction actionAfter;

    @Override
    public final void T(Context context) {
        super.T(context);

        // A failed cast is first recorded with Crashlytics. It is then rethrown as a new
        // ClassCastException whose message names FragmentListener, so the crash states which
        // interface the object from E() lacks.
        try {
            listener = (FragmentListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + FragmentListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // A non-null saved state takes priority over x. Bundle.getSerializable returns null for a
        // missing key, so either enum can end up null here.
        if (savedInstanceState != null) {
            addressType = (AddressType) savedInstanceState.getSerializable("addressType");
            actionAfter = (OrderAction) savedInstanceState.getSerializable("actionAfter");
        } else {
            // Without saved state, both enums must come from x. A null x fails at once with a
            // clear message instead of a NullPointerException on the next line.
            if (x == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            addressType = (AddressType) x.getSerializable("addressType");
            actionAfter = (OrderAction) x.getSerializable("actionAfter");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // The cast depends on T having run. An object that implements FragmentListener but is not
        // a MainActivity passes T and then throws ClassCastException here.
        MainActivity mainActivity = (MainActivity) listener;
        NavigationHelper.setupNavigation(mainActivity, false, false, 1);
        mainActivity.updateNavDrawerSelection(-1L, null);
        mainActivity.updateTabSelection(null);

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_edit_guest_address, container, false);

        parentLayout = root.findViewById(R.id.parent_layout);

        backButton = root.findViewById(R.id.icon1);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        actionTitle = root.findViewById(R.id.action_title);
        ProgressIndicator actionProgressBar = root.findViewById(R.id.action_progress_bar);

        companyNameTitle = root.findViewById(R.id.company_name_title);
        companyName = root.findViewById(R.id.company_name);
        genderTitle = root.findViewById(R.id.gender_title);
        genderContainer = root.findViewById(R.id.gender_container);
        genderValue = root.findViewById(R.id.gender_value);
        genderArrowIcon = root.findViewById(R.id.gender_arrow_icon);
        firstNameTitle = root.findViewById(R.id.first_name_title);
        firstName = root.findViewById(R.id.first_name);
        middleNameTitle = root.findViewById(R.id.middle_name_title);
        middleName = root.findViewById(R.id.middle_name);
        lastNameTitle = root.findViewById(R.id.last_name_title);
        lastName = root.findViewById(R.id.last_name);
        streetTitle = root.findViewById(R.id.street_title);
        street = root.findViewById(R.id.street);
        houseNumberContainer = root.findViewById(R.id.house_number_container);
        houseNumberTitle = root.findViewById(R.id.house_number_title);
        houseNumber = root.findViewById(R.id.house_number);
        houseNumberExtContainer = root.findViewById(R.id.house_number_ext_container);
        houseNumberExtTitle = root.findViewById(R.id.house_number_ext_title);
        houseNumberExt = root.findViewById(R.id.house_number_ext);
        postcodeTitle = root.findViewById(R.id.postcode_title);
        postcode = root.findViewById(R.id.postcode);
        cityTitle = root.findViewById(R.id.city_title);
        city = root.findViewById(R.id.city);
        countryTitle = root.findViewById(R.id.country_title);
        country = root.findViewById(R.id.country);
        regionTitle = root.findViewById(R.id.region_title);
        region = root.findViewById(R.id.region);
        phoneNumberTitle = root.findViewById(R.id.phone_number_title);
        phoneNumber = root.findViewById(R.id.phone_number);

        final Context context = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);
        genderArrowIcon.setImageResource(R.drawable.icon_triangular_down);
        // When gender is required, the company field's keyboard action becomes Done instead of
        // Next. The same isGenderRequired flag decides on the next lines whether the gender row is
        // shown.
        companyName.setImeOptions(AppConfigHelper.isGenderRequired() ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);

        genderTitle.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);
        genderContainer.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);

        // Company name shows only when the config flag is on and the form is either the delivery
        // address or the shop type is the one tested in the else-if below. For example, with the
        // flag on, BILLING and the first shop type, both views are hidden.
        if (AppConfigHelper.isAddCompanyNameToDeliveryAddress2() && (addressType == AddressType.DELIVERY || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY)) {
            companyNameTitle.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.VISIBLE);
        } else {
            companyNameTitle.setVisibility(View.GONE);
            companyName.setVisibility(View.GONE);
        }

        // The two branches set the same views to opposite states. The first shows middle name and
        // house-number extension, hides the phone row, gives the house number a phone keypad and
        // adds an end margin to its container. The second reverses each of these. Any other shop
        // type keeps whatever the layout declares.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            houseNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            middleNameTitle.setVisibility(View.VISIBLE);
            middleName.setVisibility(View.VISIBLE);
            phoneNumberTitle.setVisibility(View.GONE);
            phoneNumber.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) houseNumberContainer.getLayoutParams();
            // getDimension returns a float pixel size, and the cast truncates it to whole pixels
            // for the margin.
            params.setMarginEnd((int) L().getDimension(R.dimen.activity_horizontal_margin));
            houseNumberContainer.setLayoutParams(params);
            houseNumberExtContainer.setVisibility(View.VISIBLE);
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            houseNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            middleNameTitle.setVisibility(View.GONE);
            middleName.setVisibility(View.GONE);
            phoneNumberTitle.setVisibility(View.VISIBLE);
            phoneNumber.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) houseNumberContainer.getLayoutParams();
            params.setMarginEnd(0);
            houseNumberContainer.setLayoutParams(params);
            houseNumberExtContainer.setVisibility(View.GONE);
        }

        // For the second shop type, the delivery key is read even when addressType is BILLING. The
        // title and the field-filling blocks below use the same condition, so that shop type
        // always edits the delivery entries. With neither address type and the first shop type,
        // countryCode stays null.
        String countryCode = null;

        if (addressType == AddressType.DELIVERY || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            countryCode = GuestCheckoutStore.readString("delivery_guest_country_code", "");
        } else if (addressType == AddressType.BILLING) {
            countryCode = GuestCheckoutStore.readString("billing_guest_country_code", "");
        }

        if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            // The region row is shown only when h returns a Country for the stored code and that
            // country reports hasRegions(). A null result or a country without regions hides the
            // row.
            Country country = com.bumptech.glide.e_2.h(countryCode);
            // Collapsing the no-regions case into null lets one null check below decide
            // visibility.
            country = country != null && country.hasRegions() ? country : null;

            if (country != null) {
                regionTitle.setVisibility(View.VISIBLE);
                region.setVisibility(View.VISIBLE);
            } else {
                regionTitle.setVisibility(View.GONE);
                region.setVisibility(View.GONE);
            }
        } else {
            // Shop types other than the second one never show the region row, whatever country is
            // stored.
            regionTitle.setVisibility(View.GONE);
            region.setVisibility(View.GONE);
        }

        // The hint is set only for the first shop type combined with the LIGHTSPEED_LOYALTY phone
        // format. In every other case the hint is cleared to an empty string.
        phoneNumber.setHint(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED && AppConfigHelper.getPhoneNumberFormat() == LoyaltyType.LIGHTSPEED_LOYALTY ? com.bumptech.glide.e_2.f(R.string.phonenumber_textinfield) : "");

        // Same condition as the country-code lookup above, so the title always matches the key
        // family being read. If neither condition holds, the title keeps its layout text.
        if (addressType == AddressType.DELIVERY || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.delivery_address));
        } else if (addressType == AddressType.BILLING) {
            toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.billing_address));
        }

        actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_save_button));

        firstNameTitle.setText(com.bumptech.glide.e_2.f(R.string.first_name));
        middleNameTitle.setText(com.bumptech.glide.e_2.f(R.string.middle_name_optional));
        lastNameTitle.setText(com.bumptech.glide.e_2.f(R.string.last_name));
        streetTitle.setText(com.bumptech.glide.e_2.f(R.string.street));
        houseNumberTitle.setText(com.bumptech.glide.e_2.f(R.string.house_number));
        houseNumberExtTitle.setText(com.bumptech.glide.e_2.f(R.string.house_number_ext));
        postcodeTitle.setText(com.bumptech.glide.e_2.f(R.string.postcode));
        cityTitle.setText(com.bumptech.glide.e_2.f(R.string.city));
        countryTitle.setText(com.bumptech.glide.e_2.f(R.string.country));
        companyNameTitle.setText(com.bumptech.glide.e_2.f(R.string.company_name));
        phoneNumberTitle.setText(com.bumptech.glide.e_2.f(R.string.phone_number));
        regionTitle.setText(com.bumptech.glide.e_2.f(R.string.province));
        genderTitle.setText(com.bumptech.glide.e_2.f(R.string.gender));

        // Field labels use semi-bold, entered values use regular, and the toolbar title uses bold.
        genderTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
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

        //  On click listeners
        genderContainer.setOnTouchListener(new PopupMenuTouchListener(this, context, 2));

        // Country cannot be typed into. Turning off focus and the cursor and removing the key
        // listener leaves a tap to fire only the ButtonClickListener with code 0.
        country.setFocusable(false);
        country.setFocusableInTouchMode(false);
        country.setCursorVisible(false);
        country.setKeyListener(null);
        country.setOnClickListener(new ButtonClickListener(this, 0));

        // Region is locked the same way as country and routes its taps to ButtonClickListener code
        // 1.
        region.setFocusable(false);
        region.setFocusableInTouchMode(false);
        region.setCursorVisible(false);
        region.setKeyListener(null);
        region.setOnClickListener(new ButtonClickListener(this, 1));

        // Back shares ButtonClickListener with code 2. Save goes to a separate ViewClickListener
        // with code 10, which also receives the context.
        backButton.setOnClickListener(new ButtonClickListener(this, 2));
        actionTitle.setOnClickListener(new ViewClickListener(this, 10, context));

        // Each read defaults to an empty string, so a missing key shows a blank field. Gender,
        // middle name and extension are filled only for the first shop type, and phone and region
        // only for the second. Fields in the other group keep their layout text.
        if (addressType == AddressType.DELIVERY || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            companyName.setText(GuestCheckoutStore.readString("delivery_guest_company_name", ""));
            firstName.setText(GuestCheckoutStore.readString("delivery_guest_first_name", ""));
            lastName.setText(GuestCheckoutStore.readString("delivery_guest_last_name", ""));

            if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                genderValue.setText(GuestCheckoutStore.readString("delivery_guest_gender", ""));
                middleName.setText(GuestCheckoutStore.readString("delivery_guest_middle_name", ""));
                houseNumberExt.setText(GuestCheckoutStore.readString("delivery_guest_extension", ""));
            } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                phoneNumber.setText(GuestCheckoutStore.readString("delivery_guest_phone_number", ""));
                // The stored region code goes through m, and the result is what the region field
                // displays.
                region.setText(com.bumptech.glide.e_2.m(GuestCheckoutStore.readString("delivery_guest_region_code", "")));
            }

            street.setText(GuestCheckoutStore.readString("delivery_guest_street", ""));
            houseNumber.setText(GuestCheckoutStore.readString("delivery_guest_house_number", ""));
            postcode.setText(GuestCheckoutStore.readString("delivery_guest_zipcode", ""));
            city.setText(GuestCheckoutStore.readString("delivery_guest_city", ""));
            // The stored country code goes through j before display. The raw code is never placed
            // in the field.
            country.setText(com.bumptech.glide.e_2.j(GuestCheckoutStore.readString("delivery_guest_country_code", "")));
        } else if (addressType == AddressType.BILLING) {
            companyName.setText(GuestCheckoutStore.readString("billing_guest_company_name", ""));
            firstName.setText(GuestCheckoutStore.readString("billing_guest_first_name", ""));
            lastName.setText(GuestCheckoutStore.readString("billing_guest_last_name", ""));

            if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                genderValue.setText(GuestCheckoutStore.readString("billing_guest_gender", ""));
                middleName.setText(GuestCheckoutStore.readString("billing_guest_middle_name", ""));
                houseNumberExt.setText(GuestCheckoutStore.readString("billing_guest_extension", ""));
            } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                phoneNumber.setText(GuestCheckoutStore.readString("billing_guest_phone_number", ""));
                // Mirrors the delivery region handling with the billing region key.
                region.setText(com.bumptech.glide.e_2.m(GuestCheckoutStore.readString("billing_guest_region_code", "")));
            }

            street.setText(GuestCheckoutStore.readString("billing_guest_street", ""));
            houseNumber.setText(GuestCheckoutStore.readString("billing_guest_house_number", ""));
            postcode.setText(GuestCheckoutStore.readString("billing_guest_zipcode", ""));
            city.setText(GuestCheckoutStore.readString("billing_guest_city", ""));
            country.setText(com.bumptech.glide.e_2.j(GuestCheckoutStore.readString("billing_guest_country_code", "")));
        }

        return root;
    }

    @Override
    public final void Y() {
        // Drops the reference taken in T. Code that uses listener after this point and before T
        // runs again would find it null.
        U = true;
        listener = null;
    }

    @Override
    public final void c0(Bundle outState) {
        // The keys must match the ones U reads exactly. If a key is renamed here but not in U,
        // getSerializable returns null and the enum is lost after a restore.
        outState.putSerializable("addressType", addressType);
        outState.putSerializable("actionAfter", actionAfter);
    }
}
