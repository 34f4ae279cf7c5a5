/*
 * Click handler for the guest address form, chosen by type. Type 0 opens a country picker dialog,
 * type 1 opens a region picker for the entered country, and any other value goes back through
 * MainActivity. Both pickers report their choice to a StartupViewUpdater wrapping the same
 * fragment. Each dialog is added through a transaction tagged with its simple class name.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

import app.core.AppConfigHelper;

public final class NavigationClickListener2 implements View.OnClickListener {

    public final AddGuestAddressFragment owner;
    public final int type;

    public NavigationClickListener2(AddGuestAddressFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                CountryPickerDialog fragment = CountryPickerDialog.newInstance(
                        com.bumptech.glide.f_2.y()
                );
                // The result listener is attached before the dialog is added, so the selection
                // reaches this fragment's views.
                fragment.listener = new StartupViewUpdater(owner);

                androidx.fragment.app.r0_2 fragmentManager = owner.F();
                androidx.fragment.app.a_2 transaction = NavigationHelper.beginTransaction(
                        fragmentManager, fragmentManager
                );

                transaction.f(
                        0, fragment,
                        CountryPickerDialog.class.getSimpleName(), 1
                );
                transaction.e(true);
            }
            case 1 -> {
                // The country is looked up from the trimmed country field text; a null result
                // means no region picker opens.
                Country country = com.bumptech.glide.e_2.p(owner.country.getText()
                        .toString().trim());

                // Region picking is offered only on Shopify shops with a matching country;
                // otherwise the click does nothing.
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && country != null) {
                    RegionPickerDialogFragment fragment = RegionPickerDialogFragment.newInstance(
                            country.getRegions()
                    );
                    fragment.listener = new StartupViewUpdater(owner);

                    androidx.fragment.app.r0_2 fragmentManager = owner.F();
                    androidx.fragment.app.a_2 transaction = NavigationHelper.beginTransaction(
                            fragmentManager, fragmentManager
                    );

                    transaction.f(
                            0, fragment,
                            RegionPickerDialogFragment.class.getSimpleName(), 1
                    );
                    transaction.e(true);
                }
            }
            // Any other type goes back; owner.listener must be the MainActivity for this cast.
            default -> ((MainActivity) owner.listener).onBackPressed();
        }
    }
}
