/*
 * Routes a click to one of three behaviours chosen by the action code fixed at construction,
 * always acting on the owning AddAddressFragment. Code 0 opens a country picker and code 1 opens a
 * region picker for the country currently typed in the owner's country field. Each picker gets a
 * LocationPickerCallbacks built on the same owner as its listener. Any other code casts the
 * owner's host to MainActivity and calls its back handling.
 */
package app.ui;

import android.view.View;

import app.core.AppConfigHelper;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

public final class AccountClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the country picker, 1 is the region picker, and any
     * other value is back navigation.
     */
    public final int action;
    public final AddAddressFragment owner;

    /**
     * The int parameter named view is stored as the action code; it is not a View.
     */
    public AccountClickListener(AddAddressFragment owner, int view) {
        this.action = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AddAddressFragment owner = this.owner;
        switch (action) {
            case 0: {
                int i = AddAddressFragment.DEFAULT_VALUE;
                final CountryPickerDialog picker = CountryPickerDialog.newInstance(com.bumptech.glide.f_2.y());

                // A fresh callbacks object is built on each click, so every picker instance
                // reports to the fragment that owns this listener.
                picker.listener = new LocationPickerCallbacks(owner);

                androidx.fragment.app.r0_2 fm = owner.F();
                androidx.fragment.app.a_2 ft = NavigationHelper.beginTransaction(fm, fm);

                ft.f(0, picker, CountryPickerDialog.class.getSimpleName(), 1);
                ft.e(true);
                break;
            }
            case 1: {
                // The trimmed text of the owner's country field is turned into a Country; when
                // that yields null, or the platform is not SHOPIFY, the click does nothing at all.
                Country selectedCountry = com.bumptech.glide.e_2.p(owner.country.getText().toString().trim());
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && selectedCountry != null) {
                    final RegionPickerDialogFragment regionPicker = RegionPickerDialogFragment.newInstance(selectedCountry.getRegions());
                    regionPicker.listener = new LocationPickerCallbacks(owner);
                    androidx.fragment.app.r0_2 fm = owner.F();
                    androidx.fragment.app.a_2 ft = NavigationHelper.beginTransaction(fm, fm);
                    ft.f(0, regionPicker, RegionPickerDialogFragment.class.getSimpleName(), 1);
                    ft.e(true);
                }
                break;
            }
            default:
                ((MainActivity) owner.host).onBackPressed();
                break;
        }
    }
}
