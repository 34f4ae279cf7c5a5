package app.dialogs;

import android.content.DialogInterface;

/**
 * The closing button of a message dialog (kinds 0 to 5: the billing address, province, phone
 * number, account deletion and login dialogs): it only closes the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
