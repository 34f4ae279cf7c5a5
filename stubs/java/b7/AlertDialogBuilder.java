// Stands in for androidx.appcompat.app.AlertDialog.Builder (appcompat 1.3.1) under its renamed
// name: it collects the dialog's parts in params and creates the dialog from them.
package b7;

import android.content.Context;
import android.content.DialogInterface;

import e.AlertParams;
import e.BaseDialog;

public class AlertDialogBuilder {

    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    /**
     * Unlike appcompat's create, this copies only the title, message, view and positive and
     * negative buttons, and sets no touch-outside cancel or cancel, dismiss or key listener.
     */
    public BaseDialog create() {
        BaseDialog dialog = new BaseDialog(context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
