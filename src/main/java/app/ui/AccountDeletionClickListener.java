/*
 * Handles one click in two ways, chosen by the kind passed at construction. Kind 0 saves the
 * account fragment's phone number and newsletter switch state under its customer id and
 * identifier. Any other kind opens a yes/no account deletion confirmation dialog. That dialog is
 * stored on the fragment so that repeated clicks can see it is already open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.briritia.briritia.R;

import format.PriceFormatter;
import app.dialogs.DialogActionListener;
import app.dialogs.DismissListener;

public final class AccountDeletionClickListener implements View.OnClickListener {

    public final int kind;
    public final AccountFragment fragment;
    public final Context context;

    public AccountDeletionClickListener(AccountFragment profileFragment, Context context, int kind) {
        this.kind = kind;
        this.fragment = profileFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other kind value takes the dialog branch.
        switch (this.kind) {
            case 0:
                AccountFragment profileFragment = this.fragment;
                // The phone number falls back to null when either userData or its customer is
                // null, so a screen whose customer data has not loaded still saves the newsletter
                // choice.
                profileFragment.savePhoneAndNewsletter(this.context, profileFragment.customerId, profileFragment.customerIdentifier, (profileFragment.userData == null || profileFragment.userData.getCustomer() == null) ? null : profileFragment.userData.getCustomer().getPhoneNumber(), profileFragment.newslettersSwitch.isChecked());
                return;
            default:
                AccountFragment targetFragment = this.fragment;
                Context context = this.context;
                String customerId = targetFragment.customerId;
                String customerIdentifier = targetFragment.customerIdentifier;
                Dialog dialog = targetFragment.dialog;
                // A new dialog is built only when none exists or the stored one is no longer
                // showing, so a second tap while it is open does nothing instead of stacking
                // dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    // The "no" button gets a DismissListener, and the "yes" button gets a
                    // DialogActionListener that carries the fragment, context and both customer
                    // ids captured above.
                    targetFragment.dialog = PriceFormatter.createDialog(context, com.bumptech.glide.e_2.f(R.string.account_deletion), com.bumptech.glide.e_2.f(R.string.account_deletion_description), com.bumptech.glide.e_2.f(R.string.alert_dialog_no), new DismissListener(4), com.bumptech.glide.e_2.f(R.string.alert_dialog_yes), new DialogActionListener(targetFragment, context, customerId, customerIdentifier, 2));
                    targetFragment.dialog.show();
                    return;
                }
                return;
        }
    }
}
