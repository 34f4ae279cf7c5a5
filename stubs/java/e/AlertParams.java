// Stands in for androidx.appcompat.app.AlertController.AlertParams (appcompat 1.3.1): the parts
// of a dialog that a builder collects before it creates the dialog.
package e;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;
}
