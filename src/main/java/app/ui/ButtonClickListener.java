package app.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import com.bumptech.glide.AppData;
import com.bumptech.glide.CountryRepository;
import g6.AppHelper;

/**
 * Action 0 opens the country picker and action 1 the region picker. Any other action goes back.
 */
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
                SelectionFragment selectionFragment = SelectionFragment.newInstance(CountryRepository.getCountries());
                // The pick is reported back to this fragment through StartupDataListener.
                selectionFragment.listener = new StartupDataListener(fragment);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                BackStackRecord transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
                // Added to the child fragment manager with no container view and tagged with the
                // class name.
                transaction.doAddOp(0, selectionFragment, SelectionFragment.class.getSimpleName(), 1);
                // Commits while allowing state loss, so it does not throw after the state has been
                // saved.
                transaction.commitInternal(true);
                return;
            }
            case 1: {
                Country country = AppData.findCountry(fragment.country.getText().toString().trim());
                // Regions are offered only on Shopify, and only when the trimmed country text
                // matches a known country.
                if (AppHelper.getShopType2() != EcommercePlatform.SHOPIFY) return;
                if (country == null) return;
                RegionPickerDialogFragment dialog = RegionPickerDialogFragment.newInstance(country.getRegions());
                dialog.listener = new StartupDataListener(fragment);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                BackStackRecord transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
                transaction.doAddOp(0, dialog, RegionPickerDialogFragment.class.getSimpleName(), 1);
                transaction.commitInternal(true);
                return;
            }
            default: {
                ((MainActivity) fragment.listener).onBackPressed();
            }
        }
    }
}
