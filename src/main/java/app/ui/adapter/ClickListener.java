/*
 * Handles clicks on address rows, with the behaviour chosen by kind. Kind 0 opens the edit screen
 * for the clicked address, passing along every other address. Any other kind moves the adapter's
 * single selection to the clicked row and repaints the old and new rows.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.AddressPickerFragment;
import app.ui.EditAddressFragment;
import app.ui.PendingAction;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import app.contract.AddressPickerListener;
import app.contract.AddressPickerHost;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    /**
     * 0 selects editing; every other value selects row selection.
     */
    public final int kind;
    public final AddressViewHolder target;

    public ClickListener(AddressViewHolder addressViewHolder, int i) {
        this.kind = i;
        this.target = addressViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A position of -1 means the holder is not bound to an adapter row, so the click
                // is ignored.
                if (this.target.getPosition() != -1) {
                    ItemAdapter adapter = this.target.adapter1;
                    Address address = (Address) adapter.items.get(this.target.getPosition());
                    ArrayList<Address> arrayList = new ArrayList<>();
                    // Ids are compared ignoring case, so every item whose id matches the clicked
                    // one is left out, including duplicates. For example, items [A, B, C] clicked
                    // on B give [A, C].
                    for (Address next : (ArrayList<Address>) adapter.items) {
                        if (!address.getId().equalsIgnoreCase(next.getId())) {
                            arrayList.add(next);
                        }
                    }
                    // This relies on the adapter callback being an AddressPickerFragment and on
                    // its interactions being a MainActivity. Any other type throws
                    // ClassCastException.
                    AddressPickerListener pickerHost = (AddressPickerListener) adapter.callback;
                    if (arrayList.isEmpty()) {
                        // An empty list becomes null, so the final flag is true only when other
                        // addresses exist. A single-address list passes null and false.
                        arrayList = null;
                    }
                    AddressPickerFragment fragment = (AddressPickerFragment) pickerHost;
                    AddressPickerHost mainHost = fragment.interactions;
                    Customer customer = fragment.userData.getCustomer();
                    MainActivity activity = (MainActivity) mainHost;
                    activity.openCategoryProducts(EditAddressFragment.newInstance(customer, address, arrayList,
                            PendingAction.NONE, arrayList != null && !arrayList.isEmpty()), null);
                }
                return;
            default:
                if (this.target.getPosition() != -1) {
                    // Clicking the row that is already selected does nothing.
                    if (this.target.getPosition() != this.target.adapter1.selectedPosition) {
                        int i = this.target.adapter1.selectedPosition;
                        this.target.adapter1.selectedPosition = this.target.getPosition();
                        // A previous selection of -1 means nothing was selected, so there is no
                        // old row to repaint. For example, selected 2 then click 5 sets the
                        // selection to 5 and repaints rows 2 and 5.
                        if (i != -1) {
                            this.target.adapter1.notifyItemChanged(i);
                        }
                        this.target.adapter1.notifyItemChanged(this.target.adapter1.selectedPosition);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
