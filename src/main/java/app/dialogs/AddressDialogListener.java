package app.dialogs;

import android.content.DialogInterface;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;
import app.ui.AddAddressFragment;
import app.ui.OrderAction;

/**
 * The "add address" button of the dialog asking for a missing billing or delivery address: it
 * opens the address form, which continues with the given action once the address is saved.
 */
public final class AddressDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final Customer customer;
    public final OrderAction action;

    public AddressDialogListener(MainActivity activity, Customer customer, OrderAction action) {
        this.activity = activity;
        this.customer = customer;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openCategoryProducts(AddAddressFragment.newInstance(customer, activity.orderAddresses, action), null);
    }
}
