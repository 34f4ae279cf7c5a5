/*
 * Handles the three buttons of the address edit form according to type. Type 0 opens the country
 * picker, type 1 opens the region picker for the typed country, and type 2 or any unknown value
 * navigates back through the host activity. Both pickers report the user's choice through a new
 * AddressSelectionListener bound to the same fragment. Both are shown in a transaction on the
 * fragment's own manager, tagged with their class's simple name.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.r0_2;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

import app.core.AppConfigHelper;

/**
 * Click listener of the address form: opens the country picker, opens the region picker
 * for the entered country or navigates back.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final EditAddressFragment owner;

    public NavigationClickListener(EditAddressFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {

        int type = this.type;
        EditAddressFragment fragment = this.owner;

        switch (type) {
            default:
            case 2: {

                MainActivity homeActivity = (MainActivity) fragment.callbacks;
                homeActivity.onBackPressed();
                break;
            }
            case 1: {

                // The country field's text is trimmed, so leading or trailing spaces are not
                // passed on.
                String inputText = fragment.countryInput.getText().toString().trim();
                Country country = com.bumptech.glide.e_2.p(inputText);

                // The region picker opens only for Shopify shops and only when a Country came back
                // for the text; otherwise the click does nothing.
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY
                        && country != null) {

                    RegionPickerDialogFragment regionsDialog = RegionPickerDialogFragment.newInstance(country.getRegions());
                    AddressSelectionListener addressSelectionListener = new AddressSelectionListener(fragment);

                    // The selection listener is attached before the transaction runs, so the
                    // dialog has a receiver for the chosen region once it is shown.
                    regionsDialog.listener = addressSelectionListener;
                    r0_2 fragmentManager = fragment.F();
                    a_2 fragmentTransaction = NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
                    String name = RegionPickerDialogFragment.class.getSimpleName();

                    fragmentTransaction.f(0, regionsDialog, name, 1);
                    fragmentTransaction.e(true);
                }
                break;
            }
            case 0: {

                int def = EditAddressFragment.DEFAULT_VALUE;

                CountryPickerDialog countryDialog = CountryPickerDialog.newInstance(com.bumptech.glide.f_2.y());
                AddressSelectionListener addressSelectionListener = new AddressSelectionListener(fragment);

                countryDialog.listener = addressSelectionListener;
                r0_2 fragmentManager = fragment.F();
                a_2 fragmentTransaction = NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
                String name = CountryPickerDialog.class.getSimpleName();

                fragmentTransaction.f(0, countryDialog, name, 1);
                fragmentTransaction.e(true);
            }
        }
    }
}
