/*
 * Turns a popup-menu choice into a customer type on the business details fragment: item id 1
 * selects PERSONAL and item id 2 selects BUSINESS.
 */
package app.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class AccountTypeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BusinessDetailsFragment fragment;

    public AccountTypeMenuListener(BusinessDetailsFragment businessDetailsFragment, Context context) {
        this.fragment = businessDetailsFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BusinessDetailsFragment businessDetailsFragment = this.fragment;
        int itemId = menuItem.getItemId();
        if (itemId == 1) {
            businessDetailsFragment.updateCustomerType(CustomerType.PERSONAL);
            return true;
        } else if (itemId != 2) {
            return false;
        } else {
            businessDetailsFragment.updateCustomerType(CustomerType.BUSINESS);
            return true;
        }
    }
}
