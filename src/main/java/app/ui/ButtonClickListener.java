/*
 * Handles three kinds of button taps on the guest address editing screen, chosen by the action
 * code given at construction: 0 opens a country picker, 1 opens a region picker for the country
 * typed in the form, and any other code goes back through MainActivity. Each picker gets a
 * StartupDataListener bound to the same fragment, so the picked value is reported back to that
 * fragment. Each picker is added as a dialog to the fragment's child fragment manager, tagged with
 * its class name.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import app.core.AppConfigHelper;

public final class ButtonClickListener implements View.OnClickListener {
    public final EditGuestAddressFragment fragment;
    public final int action;

    public ButtonClickListener(EditGuestAddressFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                CountryPickerDialog selectionFragment = CountryPickerDialog.newInstance(f_2.y());
                selectionFragment.listener = new StartupDataListener(fragment);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(selectionFragment, CountryPickerDialog.class.getSimpleName());
                // commitAllowingStateLoss lets the picker open even after the host's state was
                // saved, at the cost of this transaction not being restored with that state.
                transaction.commitAllowingStateLoss();
                return;
            }
            case 1: {
                Country country = e_2.p(fragment.country.getText().toString().trim());
                // Regions are offered only for a Shopify shop and a non-null country; in any other
                // case the tap does nothing.
                if (AppConfigHelper.getShopType2() != EcommercePlatform.SHOPIFY) return;
                if (country == null) return;
                RegionPickerDialogFragment dialog = RegionPickerDialogFragment.newInstance(country.getRegions());
                dialog.listener = new StartupDataListener(fragment);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(dialog, RegionPickerDialogFragment.class.getSimpleName());
                transaction.commitAllowingStateLoss();
                return;
            }
            default: {
                ((MainActivity) fragment.listener).onBackPressed();
            }
        }
    }
}
