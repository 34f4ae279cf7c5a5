/*
 * Builds an address-editing form from one Address and adapts which fields are shown, how they are
 * labelled and how they are prefilled to the shop platform reported by AppConfigHelper, with
 * separate branches for Lightspeed and Shopify. newInstance packs the customer, the address, the
 * other addresses, a PendingAction and a remove flag into a Bundle. U reads these back either from
 * saved state or from x, and c0 writes them plus the two customer ids for the next restore. V
 * depends on callbacks set in T and on addressToEdit set in U, then hands country, region, back,
 * save and remove clicks to NavigationClickListener and FormSubmitClickListener. a0 cancels
 * pending calls and the progress snackbar, and Y drops the host reference.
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
import androidx.fragment.app.u_2;

import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import app.host.HostListener;
import helpers.SnackbarHelper;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import com.google.android.material.snackbar.Snackbar;
import progress.ProgressIndicator;

public class EditAddressFragment extends u_2 {
    public static final int DEFAULT_VALUE;
    public ImageButton backButton;
    public TextView companyNameTitle;
    public EditText companyNameInput;
    public TextView firstNameTitle;
    public EditText firstNameInput;
    public TextView lastNameTitle;
    public EditText lastNameInput;
    public TextView streetTitle;
    public EditText streetInput;
    public LinearLayout houseNumberContainer;
    public TextView houseNumberTitle;
    public EditText houseNumberInput;
    public LinearLayout houseNumberExtContainer;
    public TextView houseNumberExtTitle;
    public EditText houseNumberExtInput;
    public TextView postcodeTitle;
    public EditText postcodeInput;
    public TextView cityTitle;
    public EditText cityInput;
    public TextView countryTitle;
    public EditText countryInput;
    public TextView regionTitle;
    public EditText regionInput;
    public TextView phoneNumberTitle;
    public EditText phoneNumberInput;
    public LinearLayout defaultTypeContainer;
    public CheckBox defaultCheckBox;
    public TextView removeAddressView;
    public Customer customer;
    public Address addressToEdit;
    public ArrayList otherAddresses;
    public PendingAction actionAfter;
    /**
     * Only affects the Shopify layout, where it decides whether removeAddressView is VISIBLE (0)
     * or GONE (8); the Lightspeed branch hides that view regardless.
     */
    public boolean allowRemoveAddress;
    public HostListener callbacks;
    public RelativeLayout parentLayout;
    public CoordinatorLayout coordinatorLayout;
    public TextView toolbarTitle;
    public TextView actionTitle;
    /**
     * hideActionProgress swaps this out for actionTitle whenever it is not GONE.
     */
    public ProgressIndicator actionProgressBar;
    public Snackbar progressTask;
    /**
     * Both ids are replaced in V from GuestCheckoutStore, defaulting to null, and are written to
     * saved state only by c0, so the arguments bundle never carries them.
     */
    public String customerId;
    public String customerIdentifier;
    /**
     * a0 calls cancel() on fetchCall and saveCall whenever they are non-null.
     */
    public gg.d_2 fetchCall;
    public gg.d_2 saveCall;

    static {
        DEFAULT_VALUE = 0;
    }

    // Hides the toolbar progress indicator and makes the save action usable again.
    public static void hideActionProgress(EditAddressFragment fragment) {
        View progressBar = fragment.actionProgressBar;
        // Does nothing when the bar is null or already GONE (8), so calling it twice, or before V
        // has run, leaves actionTitle unchanged.
        if (progressBar != null && progressBar.getVisibility() != 8) {
            fragment.actionProgressBar.setVisibility(8);
            fragment.actionTitle.setVisibility(0);
            fragment.actionTitle.setClickable(true);
        }
    }

    /**
     * Empties all eleven EditTexts, including ones hidden for the current platform, and unchecks
     * the default box; the views come from V, so calling this before V has run throws a
     * NullPointerException.
     */
    public static void clearInputs(EditAddressFragment fragment) {
        fragment.companyNameInput.getText().clear();
        fragment.firstNameInput.getText().clear();
        fragment.lastNameInput.getText().clear();
        fragment.streetInput.getText().clear();
        fragment.houseNumberInput.getText().clear();
        fragment.houseNumberExtInput.getText().clear();
        fragment.postcodeInput.getText().clear();
        fragment.cityInput.getText().clear();
        fragment.countryInput.getText().clear();
        fragment.regionInput.getText().clear();
        fragment.phoneNumberInput.getText().clear();
        fragment.defaultCheckBox.setChecked(false);
    }

    /**
     * Packs the five launch values under the same keys that U reads from x and c0 writes, so
     * renaming a key means changing all three places; z becomes allowRemoveAddress, and
     * PendingAction is stored as a Serializable while the rest are Parcelables.
     */
    public static EditAddressFragment newInstance(Customer customer, Address address, ArrayList arrayList, PendingAction pendingAction, boolean z) {
        EditAddressFragment editAddressFragment = new EditAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("customer", customer);
        bundle.putParcelable("addressToEdit", address);
        bundle.putParcelableArrayList("otherAddresses", arrayList);
        bundle.putSerializable("actionAfter", pendingAction);
        bundle.putBoolean("allowRemoveAddress", z);
        editAddressFragment.o0(bundle);
        return editAddressFragment;
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        // Requires the object from E() to implement HostListener. A failed cast is first recorded
        // in Crashlytics, then rethrown as a new ClassCastException whose message names the class
        // and the missing interface, so the fragment cannot continue without a host.
        try {
            this.callbacks = (HostListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + HostListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        // A non-null bundle is treated as saved state and supplies all seven keys written by c0,
        // returning before the arguments are consulted. Otherwise only the five launch keys come
        // from x, and the two customer ids stay null until V fills them.
        if (bundle != null) {
            this.customer = (Customer) bundle.getParcelable("customer");
            this.addressToEdit = (Address) bundle.getParcelable("addressToEdit");
            this.otherAddresses = bundle.getParcelableArrayList("otherAddresses");
            this.actionAfter = (PendingAction) bundle.getSerializable("actionAfter");
            this.allowRemoveAddress = bundle.getBoolean("allowRemoveAddress");
            this.customerId = bundle.getString("customerId");
            this.customerIdentifier = bundle.getString("customerIdentifier");
            return;
        }
        Bundle bundle2 = this.x;
        // Every later step dereferences addressToEdit, so a fragment created without arguments
        // fails here with a clear message instead of a NullPointerException in V.
        if (bundle2 == null) {
            throw new IllegalArgumentException("getArguments() == null");
        }
        this.customer = (Customer) bundle2.getParcelable("customer");
        this.addressToEdit = (Address) this.x.getParcelable("addressToEdit");
        this.otherAddresses = this.x.getParcelableArrayList("otherAddresses");
        this.actionAfter = (PendingAction) this.x.getSerializable("actionAfter");
        this.allowRemoveAddress = this.x.getBoolean("allowRemoveAddress");
    }

    @Override
    public final View V(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // callbacks must have been set by T and must really be a MainActivity; a null value or
        // another HostListener makes this cast or the calls below throw.
        MainActivity mainActivity = (MainActivity) this.callbacks;
        NavigationHelper.setupNavigation(mainActivity, false, false, 1);
        mainActivity.updateNavDrawerSelection(-1L, null);
        mainActivity.updateTabSelection(null);
        View viewInflate = layoutInflater.inflate(R.layout.fragment_edit_address, viewGroup, false);
        // Reads the ids afresh on every view creation, overwriting any values U restored from
        // saved state; both default to null when the store has none.
        this.customerId = GuestCheckoutStore.readString("customer_id", null);
        this.customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);
        // Found through E().findViewById rather than in viewInflate, so this id is not looked up
        // in the fragment's own layout.
        this.coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        this.parentLayout = (RelativeLayout) viewInflate.findViewById(R.id.parent_layout);
        this.backButton = (ImageButton) viewInflate.findViewById(R.id.icon1);
        this.toolbarTitle = (TextView) viewInflate.findViewById(R.id.toolbar_title);
        this.actionTitle = (TextView) viewInflate.findViewById(R.id.action_title);
        this.actionProgressBar = (ProgressIndicator) viewInflate.findViewById(R.id.action_progress_bar);
        this.companyNameTitle = (TextView) viewInflate.findViewById(R.id.company_name_title);
        this.companyNameInput = (EditText) viewInflate.findViewById(R.id.company_name);
        this.firstNameTitle = (TextView) viewInflate.findViewById(R.id.first_name_title);
        this.firstNameInput = (EditText) viewInflate.findViewById(R.id.first_name);
        this.lastNameTitle = (TextView) viewInflate.findViewById(R.id.last_name_title);
        this.lastNameInput = (EditText) viewInflate.findViewById(R.id.last_name);
        this.streetTitle = (TextView) viewInflate.findViewById(R.id.street_title);
        this.streetInput = (EditText) viewInflate.findViewById(R.id.street);
        this.houseNumberContainer = (LinearLayout) viewInflate.findViewById(R.id.house_number_container);
        this.houseNumberTitle = (TextView) viewInflate.findViewById(R.id.house_number_title);
        this.houseNumberInput = (EditText) viewInflate.findViewById(R.id.house_number);
        this.houseNumberExtContainer = (LinearLayout) viewInflate.findViewById(R.id.house_number_ext_container);
        this.houseNumberExtTitle = (TextView) viewInflate.findViewById(R.id.house_number_ext_title);
        this.houseNumberExtInput = (EditText) viewInflate.findViewById(R.id.house_number_ext);
        this.postcodeTitle = (TextView) viewInflate.findViewById(R.id.postcode_title);
        this.postcodeInput = (EditText) viewInflate.findViewById(R.id.postcode);
        this.cityTitle = (TextView) viewInflate.findViewById(R.id.city_title);
        this.cityInput = (EditText) viewInflate.findViewById(R.id.city);
        this.countryTitle = (TextView) viewInflate.findViewById(R.id.country_title);
        this.countryInput = (EditText) viewInflate.findViewById(R.id.country);
        this.regionTitle = (TextView) viewInflate.findViewById(R.id.region_title);
        this.regionInput = (EditText) viewInflate.findViewById(R.id.region);
        this.phoneNumberTitle = (TextView) viewInflate.findViewById(R.id.phone_number_title);
        this.phoneNumberInput = (EditText) viewInflate.findViewById(R.id.phone_number);
        this.defaultTypeContainer = (LinearLayout) viewInflate.findViewById(R.id.default_type_container);
        this.defaultCheckBox = (CheckBox) viewInflate.findViewById(R.id.default_checkbox);
        this.removeAddressView = (TextView) viewInflate.findViewById(R.id.remove_address);
        Context layoutContext = layoutInflater.getContext();
        this.parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(layoutContext));
        this.backButton.setImageResource(SnackbarHelper.getBackIcon());
        // Company name shows only when the config flag is on and either the address is a delivery
        // address or the shop is Shopify. Example: flag on, Lightspeed, non-delivery address gives
        // isDeliveryAddress() false and a shop that is not Shopify, so both views become GONE.
        if (AppConfigHelper.isAddCompanyNameToDeliveryAddress2() && (this.addressToEdit.isDeliveryAddress() || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY)) {
            this.companyNameTitle.setVisibility(0);
            this.companyNameInput.setVisibility(0);
        } else {
            this.companyNameTitle.setVisibility(8);
            this.companyNameInput.setVisibility(8);
        }
        // Lightspeed uses a phone keypad (input type 3) for house number, hides last name, phone,
        // the default checkbox row and remove, and shows the extension container; the Shopify
        // branch below sets each of these the other way. For any other shop type neither branch
        // runs, and these views keep their layout state.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.houseNumberInput.setInputType(3);
            this.lastNameTitle.setVisibility(8);
            this.lastNameInput.setVisibility(8);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.houseNumberContainer.getLayoutParams();
            // Gives the house number container an end margin while the extension container is
            // visible; the Shopify branch resets it to 0.
            layoutParams.setMarginEnd((int) L().getDimension(R.dimen.activity_horizontal_margin));
            this.houseNumberContainer.setLayoutParams(layoutParams);
            this.houseNumberExtContainer.setVisibility(0);
            this.phoneNumberTitle.setVisibility(8);
            this.phoneNumberInput.setVisibility(8);
            this.defaultTypeContainer.setVisibility(8);
            this.removeAddressView.setVisibility(8);
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.houseNumberInput.setInputType(1);
            this.lastNameTitle.setVisibility(0);
            this.lastNameInput.setVisibility(0);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.houseNumberContainer.getLayoutParams();
            layoutParams2.setMarginEnd(0);
            this.houseNumberContainer.setLayoutParams(layoutParams2);
            this.houseNumberExtContainer.setVisibility(8);
            this.phoneNumberTitle.setVisibility(0);
            this.phoneNumberInput.setVisibility(0);
            this.defaultTypeContainer.setVisibility(0);
            // Removal is offered only here, and only when the caller passed allowRemoveAddress as
            // true.
            this.removeAddressView.setVisibility(this.allowRemoveAddress ? 0 : 8);
        }
        if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            Country countryH = com.bumptech.glide.e_2.h(this.addressToEdit.getCountryCode());
            // Region fields appear only for Shopify, and only when the Country from e_2.h for the
            // address's country code is non-null and hasRegions() is true; a null country hides
            // them the same as a country without regions.
            if ((countryH != null && countryH.hasRegions() ? countryH : null) != null) {
                this.regionTitle.setVisibility(0);
                this.regionInput.setVisibility(0);
            } else {
                this.regionTitle.setVisibility(8);
                this.regionInput.setVisibility(8);
            }
        } else {
            this.regionTitle.setVisibility(8);
            this.regionInput.setVisibility(8);
        }
        // The phone hint is the phonenumber_textinfield string only for Lightspeed with
        // LIGHTSPEED_LOYALTY as the phone number format; every other combination gets an empty
        // hint.
        this.phoneNumberInput.setHint(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED && AppConfigHelper.getPhoneNumberFormat() == LoyaltyType.LIGHTSPEED_LOYALTY ? com.bumptech.glide.e_2.f(R.string.phonenumber_textinfield) : "");
        Context contextX = layoutInflater.getContext();
        this.toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.edit_address));
        this.actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_save_button));
        // On Lightspeed the first name field holds the attention-of value (see the prefill below),
        // so its title changes with the platform; other shop types keep the layout's title.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.firstNameTitle.setText(com.bumptech.glide.e_2.f(R.string.for_the_attention_of));
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.firstNameTitle.setText(com.bumptech.glide.e_2.f(R.string.first_name));
        }
        this.lastNameTitle.setText(com.bumptech.glide.e_2.f(R.string.last_name));
        this.streetTitle.setText(com.bumptech.glide.e_2.f(R.string.street));
        this.houseNumberTitle.setText(com.bumptech.glide.e_2.f(R.string.house_number));
        this.houseNumberExtTitle.setText(com.bumptech.glide.e_2.f(R.string.house_number_ext));
        this.postcodeTitle.setText(com.bumptech.glide.e_2.f(R.string.postcode));
        this.cityTitle.setText(com.bumptech.glide.e_2.f(R.string.city));
        this.countryTitle.setText(com.bumptech.glide.e_2.f(R.string.country));
        this.companyNameTitle.setText(com.bumptech.glide.e_2.f(R.string.company_name));
        this.phoneNumberTitle.setText(com.bumptech.glide.e_2.f(R.string.phone_number));
        this.defaultCheckBox.setText(com.bumptech.glide.e_2.f(R.string.default_address_checkbox));
        this.removeAddressView.setText(com.bumptech.glide.e_2.f(R.string.address_remove));
        this.regionTitle.setText(com.bumptech.glide.e_2.f(R.string.province));
        this.toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.companyNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.companyNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.firstNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.firstNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.lastNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.lastNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.streetTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.streetInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.houseNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.houseNumberInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.houseNumberExtTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.houseNumberExtInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.postcodeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.postcodeInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.cityTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.cityInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.countryTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.countryInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.regionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.regionInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.phoneNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.phoneNumberInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.defaultCheckBox.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.removeAddressView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // Country and region are made read-only to the keyboard (no focus, no cursor, no key
        // listener), so their text is set only from code; taps go to NavigationClickListener with
        // ids 0 and 1.
        this.countryInput.setFocusable(false);
        this.countryInput.setFocusableInTouchMode(false);
        this.countryInput.setCursorVisible(false);
        this.countryInput.setKeyListener(null);
        this.countryInput.setOnClickListener(new NavigationClickListener(this, 0));
        this.regionInput.setFocusable(false);
        this.regionInput.setFocusableInTouchMode(false);
        this.regionInput.setCursorVisible(false);
        this.regionInput.setKeyListener(null);
        this.regionInput.setOnClickListener(new NavigationClickListener(this, 1));
        // Back uses id 2 on the same listener class; save and remove share FormSubmitClickListener
        // with ids 0 and 1 and the inflater's context.
        this.backButton.setOnClickListener(new NavigationClickListener(this, 2));
        this.actionTitle.setOnClickListener(new FormSubmitClickListener(this, contextX, 0));
        this.removeAddressView.setOnClickListener(new FormSubmitClickListener(this, contextX, 1));
        // Prefill follows the same platform split as the visibility rules. Lightspeed fills the
        // attention-of value and the extension, with null becoming empty. Shopify fills first and
        // last name, the region text from e_2.m on the region code, and the default flag.
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.firstNameInput.setText(this.addressToEdit.getTheAttentionOf());
            this.houseNumberExtInput.setText(this.addressToEdit.getExtension() == null ? "" : this.addressToEdit.getExtension());
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.firstNameInput.setText(this.addressToEdit.getFirstName());
            this.lastNameInput.setText(this.addressToEdit.getLastName());
            this.regionInput.setText(com.bumptech.glide.e_2.m(this.addressToEdit.getRegionCode()));
            this.defaultCheckBox.setChecked(this.addressToEdit.isDefault());
            // true ^ isDefault() equals !isDefault(): a default address gets a checked,
            // non-clickable box so it cannot be unset here, while a non-default address can be
            // ticked.
            this.defaultCheckBox.setClickable(true ^ this.addressToEdit.isDefault());
        }
        // Fields shared by every platform; company name and phone map null to an empty string,
        // while the others pass the address value directly.
        this.companyNameInput.setText(this.addressToEdit.getCompanyName() == null ? "" : this.addressToEdit.getCompanyName());
        this.streetInput.setText(this.addressToEdit.getStreet());
        this.houseNumberInput.setText(this.addressToEdit.getHouseNumber());
        this.postcodeInput.setText(this.addressToEdit.getZipCode());
        this.cityInput.setText(this.addressToEdit.getCity());
        this.countryInput.setText(com.bumptech.glide.e_2.j(this.addressToEdit.getCountryCode()));
        this.phoneNumberInput.setText(this.addressToEdit.getPhone() != null ? this.addressToEdit.getPhone() : "");
        return viewInflate;
    }

    @Override
    public final void Y() {
        this.U = true;
        // Drops the host reference taken in T, so code reaching callbacks after this point finds
        // null.
        this.callbacks = null;
    }

    @Override
    public final void a0() {
        this.U = true;
        // Cancels both calls and dismisses the progress snackbar; each is null-checked because it
        // may never have been assigned during this fragment's lifetime.
        gg.d_2 apiCall = this.fetchCall;
        if (apiCall != null) {
            apiCall.cancel();
        }
        gg.d_2 apiCall2 = this.saveCall;
        if (apiCall2 != null) {
            apiCall2.cancel();
        }
        Snackbar snackbarBase = this.progressTask;
        if (snackbarBase != null) {
            snackbarBase.dismiss();
        }
    }

    @Override
    public final void c0(Bundle bundle) {
        // Writes the five launch values plus customerId and customerIdentifier, the set that U's
        // saved-state branch reads back; the arguments branch never sees the two ids.
        bundle.putParcelable("customer", this.customer);
        bundle.putParcelable("addressToEdit", this.addressToEdit);
        bundle.putParcelableArrayList("otherAddresses", this.otherAddresses);
        bundle.putSerializable("actionAfter", this.actionAfter);
        bundle.putBoolean("allowRemoveAddress", this.allowRemoveAddress);
        bundle.putString("customerId", this.customerId);
        bundle.putString("customerIdentifier", this.customerIdentifier);
    }
}
