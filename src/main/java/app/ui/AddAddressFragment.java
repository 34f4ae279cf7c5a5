/*
 * Builds the screen where a new address is entered and adapts it to the configured shop platform.
 * newInstance packs a customer, a list of other addresses and an OrderAction into a Bundle.
 * onCreate reads them back, preferring a saved-state Bundle, which onSaveInstanceState fills with
 * the same three keys plus two customer id strings. V inflates the layout, looks up its views,
 * shows, hides and relabels fields for Lightspeed or Shopify, preselects a default country and
 * wires click listeners. onAttach must cast successfully to AddressHost before V runs, because V
 * casts host to MainActivity; Y clears host, and a0 cancels any stored ApiCall and dismisses a
 * pending Snackbar.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helpers.SnackbarHelper;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;
import app.ui.adapter.ViewClickListener;
import network.ApiCall;
import app.checkout.GuestCheckoutStore;
import c3.AddressHost;
import views.ViewUtils;
import progress.ProgressIndicator;

import java.util.ArrayList;
import com.google.android.material.snackbar.Snackbar;

/**
 * Fragment for adding a new address.
 */
public class AddAddressFragment extends androidx.fragment.app.u_2 {

    /**
     * Request that a0 cancels when it is non-null; nothing in this class resets it to null
     * afterwards.
     */
    public ApiCall disposable;

    /**
     * Zero end margin applied to the house-number container on Shopify, replacing the margin set
     * for Lightspeed.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Input fields; V switches several of them on or off per platform, and country and region are
     * made untypeable there.
     */
    public EditText companyName, firstName, lastName, street, houseNumber, houseNumberExt, postcode, city, country, region, phoneNumber;
    /**
     * Labels paired with the inputs above; each label's visibility is switched together with its
     * input.
     */
    public TextView companyNameTitle, firstNameTitle, lastNameTitle, streetTitle, houseNumberTitle, houseNumberExtTitle, postcodeTitle, cityTitle, countryTitle, regionTitle, phoneNumberTitle;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout houseNumberContainer;
    public LinearLayout houseNumberExtContainer;
    /**
     * Holds the default-address checkbox and is shown only for Shopify.
     */
    public LinearLayout defaultTypeContainer;
    public CheckBox defaultCheckbox;

    /**
     * Set in onAttach from E() and cleared in Y; V casts it to MainActivity, so it is usable only
     * between those two calls.
     */
    public AddressHost host;

    // Customer
    public Customer customer;
    /**
     * Untyped list of the customer's other addresses; when it is null or empty on Shopify, the
     * default checkbox is forced on.
     */
    public ArrayList otherAddresses;
    /**
     * Restored from saved state in onCreate, but V rereads both ids from GuestCheckoutStore, so
     * the stored value wins once the view is built.
     */
    public String customerId;
    public String customerIdentifier;
    /**
     * OrderAction handed in through newInstance and carried across recreation through saved state.
     */
    public OrderAction actionAfter;

    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    /**
     * Shown in place of actionTitle while work runs; hideProgress swaps the two back.
     */
    public ProgressIndicator actionProgressBar;
    public Snackbar pendingRequest;
    public RelativeLayout parentLayout;

    /**
     * Restores the save action: hides the progress indicator (8 is View.GONE), shows actionTitle
     * (0 is View.VISIBLE) and makes it clickable again. It returns early when the bar is null, as
     * before V has run, or already gone, so repeated calls change nothing.
     */
    public static void hideProgress(AddAddressFragment addAddressFragment) {
        if (addAddressFragment.actionProgressBar == null || addAddressFragment.actionProgressBar.getVisibility() == 8) {
            return;
        }
        addAddressFragment.actionProgressBar.setVisibility(8);
        addAddressFragment.actionTitle.setVisibility(0);
        addAddressFragment.actionTitle.setClickable(true);
    }

    /**
     * Stores the three inputs under the keys onCreate and onSaveInstanceState use; the list goes
     * in as a Parcelable list, so its items must be Parcelable, and the OrderAction is stored as
     * Serializable.
     */
    public static AddAddressFragment newInstance(Customer customer, ArrayList arrayList, OrderAction orderAction) {
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("customer", customer);
        bundle.putParcelableArrayList("otherAddresses", arrayList);
        bundle.putSerializable("actionAfter", orderAction);
        addAddressFragment.setArguments(bundle);
        return addAddressFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails fast when the object from E() does not implement AddressHost; the
        // exception is recorded with Crashlytics and rethrown with a message naming the required
        // interface.
        try {
            this.host = (AddressHost) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + AddressHost.class.getSimpleName());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null saved Bundle means recreation: it holds all five values written by
        // onSaveInstanceState, so x is not consulted.
        if (bundle != null) {
            this.customer = (Customer) bundle.getParcelable("customer");
            this.otherAddresses = bundle.getParcelableArrayList("otherAddresses");
            this.actionAfter = (OrderAction) bundle.getSerializable("actionAfter");
            this.customerId = bundle.getString("customerId");
            this.customerIdentifier = bundle.getString("customerIdentifier");
            return;
        }
        // First creation: the three values come from x, and a null x is rejected with
        // IllegalArgumentException; the two id strings stay null until V fills them.
        Bundle bundle2 = this.x;
        if (bundle2 == null) {
            throw new IllegalArgumentException("getArguments() == null");
        }
        this.customer = (Customer) bundle2.getParcelable("customer");
        this.otherAddresses = this.x.getParcelableArrayList("otherAddresses");
        this.actionAfter = (OrderAction) this.x.getSerializable("actionAfter");
    }

    @Override // androidx.fragment.app.Fragment
    public final View V(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Navigation setup and clearing of drawer and tab selection go through the host, which
        // therefore must be a MainActivity.
        NavigationHelper.setupNavigation((MainActivity) this.host, false, false, 1);
        ((MainActivity) this.host).updateNavDrawerSelection(-1L, null);
        ((MainActivity) this.host).updateTabSelection(null);
        View viewInflate = layoutInflater.inflate(R.layout.fragment_add_address, viewGroup, false);
        // Both ids are reread on every view creation, default to null when absent, and overwrite
        // any restored values.
        this.customerId = GuestCheckoutStore.readString("customer_id", null);
        this.customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);
        // This view is looked up on the object from E(), not in the inflated layout.
        this.coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        this.parentLayout = (RelativeLayout) viewInflate.findViewById(R.id.parent_layout);
        this.backButton = (ImageButton) viewInflate.findViewById(R.id.icon1);
        this.toolbarTitle = (TextView) viewInflate.findViewById(R.id.toolbar_title);
        this.actionTitle = (TextView) viewInflate.findViewById(R.id.action_title);
        this.actionProgressBar = (ProgressIndicator) viewInflate.findViewById(R.id.action_progress_bar);
        this.companyNameTitle = (TextView) viewInflate.findViewById(R.id.company_name_title);
        this.companyName = (EditText) viewInflate.findViewById(R.id.company_name);
        this.firstNameTitle = (TextView) viewInflate.findViewById(R.id.first_name_title);
        this.firstName = (EditText) viewInflate.findViewById(R.id.first_name);
        this.lastNameTitle = (TextView) viewInflate.findViewById(R.id.last_name_title);
        this.lastName = (EditText) viewInflate.findViewById(R.id.last_name);
        this.streetTitle = (TextView) viewInflate.findViewById(R.id.street_title);
        this.street = (EditText) viewInflate.findViewById(R.id.street);
        this.houseNumberContainer = (LinearLayout) viewInflate.findViewById(R.id.house_number_container);
        this.houseNumberTitle = (TextView) viewInflate.findViewById(R.id.house_number_title);
        this.houseNumber = (EditText) viewInflate.findViewById(R.id.house_number);
        this.houseNumberExtContainer = (LinearLayout) viewInflate.findViewById(R.id.house_number_ext_container);
        this.houseNumberExtTitle = (TextView) viewInflate.findViewById(R.id.house_number_ext_title);
        this.houseNumberExt = (EditText) viewInflate.findViewById(R.id.house_number_ext);
        this.postcodeTitle = (TextView) viewInflate.findViewById(R.id.postcode_title);
        this.postcode = (EditText) viewInflate.findViewById(R.id.postcode);
        this.cityTitle = (TextView) viewInflate.findViewById(R.id.city_title);
        this.city = (EditText) viewInflate.findViewById(R.id.city);
        this.countryTitle = (TextView) viewInflate.findViewById(R.id.country_title);
        this.country = (EditText) viewInflate.findViewById(R.id.country);
        this.regionTitle = (TextView) viewInflate.findViewById(R.id.region_title);
        this.region = (EditText) viewInflate.findViewById(R.id.region);
        this.phoneNumberTitle = (TextView) viewInflate.findViewById(R.id.phone_number_title);
        this.phoneNumber = (EditText) viewInflate.findViewById(R.id.phone_number);
        this.defaultTypeContainer = (LinearLayout) viewInflate.findViewById(R.id.default_type_container);
        this.defaultCheckbox = (CheckBox) viewInflate.findViewById(R.id.default_checkbox);
        Context context = layoutInflater.getContext();
        this.parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        this.backButton.setImageResource(SnackbarHelper.getBackIcon());
        // Company name appears only when the config flag is set; throughout, 0 means View.VISIBLE
        // and 8 means View.GONE.
        this.companyNameTitle.setVisibility(AppConfigHelper.isAddCompanyNameToDeliveryAddress2() ? 0 : 8);
        this.companyName.setVisibility(AppConfigHelper.isAddCompanyNameToDeliveryAddress2() ? 0 : 8);
        // Lightspeed: house number takes phone-class input (InputType 3); last name, phone and
        // default-address controls are hidden; and the house-number container gets an end margin
        // ahead of the now-visible extension container.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.houseNumber.setInputType(3);
            this.lastNameTitle.setVisibility(8);
            this.lastName.setVisibility(8);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.houseNumberContainer.getLayoutParams();
            layoutParams.setMarginEnd((int) L().getDimension(R.dimen.activity_horizontal_margin));
            this.houseNumberContainer.setLayoutParams(layoutParams);
            this.houseNumberExtContainer.setVisibility(0);
            this.phoneNumberTitle.setVisibility(8);
            this.phoneNumber.setVisibility(8);
            this.defaultTypeContainer.setVisibility(8);
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.houseNumber.setInputType(1);
            this.lastNameTitle.setVisibility(0);
            this.lastName.setVisibility(0);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.houseNumberContainer.getLayoutParams();
            layoutParams2.setMarginEnd(DEFAULT_VALUE);
            this.houseNumberContainer.setLayoutParams(layoutParams2);
            this.houseNumberExtContainer.setVisibility(8);
            this.phoneNumberTitle.setVisibility(0);
            this.phoneNumber.setVisibility(0);
            this.defaultTypeContainer.setVisibility(0);
            ArrayList arrayList = this.otherAddresses;
            // The box is checked and locked when there are no other addresses, or when they lack a
            // default shipping or a default billing address. Example: two other addresses with a
            // shipping default but no billing default lock it on.
            if (arrayList == null || arrayList.isEmpty() || SnackbarHelper.findDefaultShippingAddress(this.otherAddresses) == null || SnackbarHelper.findDefaultBillingAddress(this.otherAddresses) == null) {
                this.defaultCheckbox.setChecked(true);
                this.defaultCheckbox.setClickable(false);
            }
        }
        // Region starts hidden on every platform and is shown again below only when a Shopify
        // default country has regions.
        this.regionTitle.setVisibility(8);
        this.region.setVisibility(8);
        // The phone hint is set only for Lightspeed with the Lightspeed loyalty phone format; in
        // every other case it is emptied.
        this.phoneNumber.setHint(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED && AppConfigHelper.getPhoneNumberFormat() == LoyaltyType.LIGHTSPEED_LOYALTY ? e_2.f(R.string.phonenumber_textinfield) : "");
        Context context2 = layoutInflater.getContext();
        this.toolbarTitle.setText(e_2.f(R.string.add_new_address));
        this.actionTitle.setText(e_2.f(R.string.toolbar_save_button));
        // The first-name label depends on the platform; for any other platform the layout's own
        // text stays.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.firstNameTitle.setText(e_2.f(R.string.for_the_attention_of));
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.firstNameTitle.setText(e_2.f(R.string.first_name));
        }
        this.lastNameTitle.setText(e_2.f(R.string.last_name));
        this.streetTitle.setText(e_2.f(R.string.street));
        this.houseNumberTitle.setText(e_2.f(R.string.house_number));
        this.houseNumberExtTitle.setText(e_2.f(R.string.house_number_ext));
        this.postcodeTitle.setText(e_2.f(R.string.postcode));
        this.cityTitle.setText(e_2.f(R.string.city));
        this.countryTitle.setText(e_2.f(R.string.country));
        this.companyNameTitle.setText(e_2.f(R.string.company_name));
        this.phoneNumberTitle.setText(e_2.f(R.string.phone_number));
        this.defaultCheckbox.setText(e_2.f(R.string.default_address_checkbox));
        this.regionTitle.setText(e_2.f(R.string.province));
        // Preselect the first default country when no country is entered yet
        if (ViewUtils.isEmpty(this.country)) {
            Country country = null;
            // Each item from f_2.y() is cast to Country; the loop stops at the first one flagged
            // as default, so any later defaults are ignored.
            for (Object item : f_2.y()) {
                Country country2 = (Country) item;
                if (country2.isDefaultCountry()) {
                    country = country2;
                    break;
                }
            }
            // With no default country the field stays empty and region stays hidden from the step
            // above; when a country is set, the region is emptied so that no earlier region
            // remains.
            if (country != null) {
                this.country.setText(country.getName());
                this.region.setText("");
                // Same rule as the country picker in AddressSelectionListener: region shows only
                // on Shopify for a country that has regions.
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && country.hasRegions()) {
                    this.regionTitle.setVisibility(0);
                    this.region.setVisibility(0);
                } else {
                    this.regionTitle.setVisibility(8);
                    this.region.setVisibility(8);
                }
            }
        }
        // Toolbar title is bold, action, titles and checkbox are semi-bold, and inputs are
        // regular.
        this.toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.companyNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.companyName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.firstNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.firstName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.lastNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.lastName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.streetTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.street.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.houseNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.houseNumber.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.houseNumberExtTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.houseNumberExt.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.postcodeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.postcode.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.cityTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.city.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.countryTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.country.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.regionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.region.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.phoneNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.phoneNumber.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.defaultCheckbox.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        // Country cannot take focus, show a cursor or accept keys, so a tap goes to its click
        // listener instead of opening the keyboard; region is set up the same way below.
        this.country.setFocusable(false);
        this.country.setFocusableInTouchMode(false);
        this.country.setCursorVisible(false);
        this.country.setKeyListener(null);
        // AccountClickListener receives this fragment and a case value: 0 for country, 1 for
        // region, 2 for the back button.
        this.country.setOnClickListener(new AccountClickListener(this, 0));
        this.region.setFocusable(false);
        this.region.setFocusableInTouchMode(false);
        this.region.setCursorVisible(false);
        this.region.setKeyListener(null);
        this.region.setOnClickListener(new AccountClickListener(this, 1));
        this.backButton.setOnClickListener(new AccountClickListener(this, 2));
        // The save action uses ViewClickListener with case 5 and the inflater's context.
        this.actionTitle.setOnClickListener(new ViewClickListener(this, 5, context2));
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void a0() {
        // Sets U, then cancels the stored ApiCall and dismisses the pending Snackbar when each is
        // non-null; neither field is reset afterwards.
        this.U = true;
        ApiCall apiCall = this.disposable;
        if (apiCall != null) {
            apiCall.cancel();
        }
        Snackbar pending = this.pendingRequest;
        if (pending != null) {
            pending.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void Y() {
        // Sets U and drops the host reference taken in onAttach; V must not run after this,
        // because it casts host.
        this.U = true;
        this.host = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("customer", this.customer);
        bundle.putParcelableArrayList("otherAddresses", this.otherAddresses);
        bundle.putSerializable("actionAfter", this.actionAfter);
        bundle.putString("customerId", this.customerId);
        bundle.putString("customerIdentifier", this.customerIdentifier);
    }
}
