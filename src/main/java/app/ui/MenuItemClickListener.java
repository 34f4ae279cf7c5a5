/*
 * Handles choices from two popup menus on the registration screen, picked by menuType: type 0 is
 * the gender menu and any other type is the customer type menu. Both accept only item ids 1 and 2
 * and return false for any other id, which leaves the item unhandled.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int menuType;
    public final RegisterFragment owner;

    public MenuItemClickListener(RegisterFragment owner, int menuType) {
        this.menuType = menuType;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (menuType) {
            case 0: {
                int itemId = item.getItemId();
                if (itemId == 1 || itemId == 2) {
                    owner.genderValue.setText(item.getTitle());
                    // Clearing the error removes an earlier validation message once a gender has
                    // been chosen.
                    owner.genderValue.setError(null);
                    return true;
                }
                return false;
            }
            default: {
                int itemId = item.getItemId();
                if (itemId != 1) {
                    if (itemId != 2) return false;
                    owner.setCustomerType(CustomerType.BUSINESS);
                } else {
                    owner.setCustomerType(CustomerType.PERSONAL);
                }
                return true;
            }
        }
    }
}
