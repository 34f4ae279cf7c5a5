/*
 * Dialog button handler that builds an EditUserDetailsFragment for the captured user data, with
 * the flag true, and passes it to the activity's openCategoryProducts with a null second argument.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import app.ui.EditUserDetailsFragment;

public final class CustomerDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final UserData userData;

    public CustomerDialogListener(MainActivity activity, UserData userData, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.userData = userData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches run the same steps, and the clicked button index is never read, so every
        // button of the dialog leads to the same editor screen whatever kind the listener was
        // built with.
        switch (this.kind) {
            case 0:
                int requestCode = MainActivity.DEFAULT_TAB_INDEX;
                this.activity.openCategoryProducts(EditUserDetailsFragment.newInstance(this.userData, true), null);
                return;
            default:
                int defaultRequestCode = MainActivity.DEFAULT_TAB_INDEX;
                this.activity.openCategoryProducts(EditUserDetailsFragment.newInstance(this.userData, true), null);
                return;
        }
    }
}
