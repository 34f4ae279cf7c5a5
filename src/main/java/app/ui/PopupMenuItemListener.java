/*
 * Copies the title of a picked popup menu item into the genderValue field of one of three fragment
 * types, chosen by classId: 0 is AddGuestAddressFragment, 1 is EditGuestAddressFragment and any
 * other value is PersonalDetailsFragment. Each branch applies the same item-id check and updates.
 * Returning true tells PopupMenu the click was consumed.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.u_2;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int classId;
    public final u_2 fragment;

    /**
     * fragment is cast according to classId in onMenuItemClick, so passing a fragment of another
     * type throws ClassCastException on the first item click.
     */
    public PopupMenuItemListener(int i, u_2 fragment) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.classId) {
            case 0:
                AddGuestAddressFragment addGuestAddressFragment = (AddGuestAddressFragment) this.fragment;
                int i = AddGuestAddressFragment.DEFAULT_VALUE;
                addGuestAddressFragment.getClass();
                int itemId = menuItem.getItemId();
                // Only item ids 1 and 2 are accepted; any other id returns false and leaves the
                // field's text and error unchanged. Example: picking id 2 sets the text to that
                // item's title and removes any error shown on the field.
                if (itemId != 1 && itemId != 2) {
                    return false;
                }
                addGuestAddressFragment.genderValue.setText(menuItem.getTitle());
                addGuestAddressFragment.genderValue.setError(null);
                return true;
            case 1:
                EditGuestAddressFragment editGuestAddressFragment = (EditGuestAddressFragment) this.fragment;
                int i2 = EditGuestAddressFragment.DEFAULT_MODE;
                editGuestAddressFragment.getClass();
                int itemId2 = menuItem.getItemId();
                if (itemId2 != 1 && itemId2 != 2) {
                    return false;
                }
                editGuestAddressFragment.genderValue.setText(menuItem.getTitle());
                editGuestAddressFragment.genderValue.setError(null);
                return true;
            default:
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.fragment;
                int i3 = PersonalDetailsFragment.DEFAULT_VISIBILITY;
                personalDetailsFragment.getClass();
                int itemId3 = menuItem.getItemId();
                if (itemId3 != 1 && itemId3 != 2) {
                    return false;
                }
                personalDetailsFragment.genderValue.setText(menuItem.getTitle());
                personalDetailsFragment.genderValue.setError(null);
                return true;
        }
    }
}
