/*
 * Pager adapter for EditUserDetailsFragment that builds a personal-details page and, for corporate
 * accounts, a second business-details page. Each page receives the host's userData in its argument
 * bundle, and the most recently created instances are kept in personalDetails and businessDetails.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.core.AppConfigHelper;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

public final class OrderPagerAdapter extends FragmentStateAdapter {
    public final EditUserDetailsFragment host;
    public PersonalDetailsFragment personalDetails;
    public BusinessDetailsFragment businessDetails;

    public OrderPagerAdapter(EditUserDetailsFragment editUserDetailsFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.host = editUserDetailsFragment;
    }

    /**
     * Position 0 builds a PersonalDetailsFragment that also receives focusRequiredPhoneFields, and
     * position 1 builds a BusinessDetailsFragment. Other positions return null, and getItemCount
     * keeps them out of range. Each call makes a new instance and overwrites the stored reference.
     */
    @Override
    public final Fragment createFragment(int position) {
        EditUserDetailsFragment fragment2 = this.host;
        if (position != 0) {
            if (position == 1) {
                UserData userData = fragment2.userData;
                BusinessDetailsFragment accountTypeFragment = new BusinessDetailsFragment();
                Bundle args = new Bundle();
                args.putParcelable("userData", userData);
                accountTypeFragment.o0(args);
                this.businessDetails = accountTypeFragment;
                return accountTypeFragment;
            }
            return null;
        }
        UserData userData2 = fragment2.userData;
        boolean focusRequiredPhoneFields = fragment2.focusRequiredPhoneFields;
        PersonalDetailsFragment personalDetailsFragment = new PersonalDetailsFragment();
        Bundle args2 = new Bundle();
        args2.putParcelable("userData", userData2);
        args2.putBoolean("focusRequiredPhoneFields", focusRequiredPhoneFields);
        personalDetailsFragment.o0(args2);
        this.personalDetails = personalDetailsFragment;
        return personalDetailsFragment;
    }

    @Override
    public final int getItemCount() {
        // Returns 2 for corporate accounts, so the business page at position 1 exists; otherwise
        // it returns 1, so only the personal page is shown.
        return AppConfigHelper.isCorporateAccount() ? 2 : 1;
    }
}
