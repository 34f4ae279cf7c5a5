/*
 * Handles toolbar clicks in AddressPickerFragment, with the behaviour chosen by the action code
 * given at construction. Code 0 calls onBackPressed on the host's MainActivity. Any other code
 * opens AddAddressFragment for the current customer and addresses through openCategoryProducts.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

public final class ToolbarClickListener implements View.OnClickListener
{
    public final AddressPickerFragment host;
    public final int action;

    public ToolbarClickListener(AddressPickerFragment host, int action)
    {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v)
    {
        switch(action)
        {
            case 0:
                ((MainActivity) host.interactions).onBackPressed();
                break;
            default:
                // Nothing happens until the host has user data with a customer. The host's
                // interactions must be a MainActivity, or the cast fails.
                if(host.userData != null && host.userData.getCustomer() != null)
                    ((MainActivity) host.interactions).openCategoryProducts(AddAddressFragment.newInstance(
                                    host.userData.getCustomer(), host.userData.getAddresses(), OrderAction.NONE
                            ), null);
                break;
        }
    }
}
