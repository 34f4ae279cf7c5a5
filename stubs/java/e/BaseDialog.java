// Stands in for androidx.appcompat.app.AlertDialog (appcompat 1.3.1) under its renamed name: the
// dialogs the app builds and keeps (confirmations, messages, loading dialogs).
package e;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
