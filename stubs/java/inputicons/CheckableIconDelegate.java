// Stands in for an end-icon delegate of Material's TextInputLayout (material 1.4.0,
// com.google.android.material.textfield, package-private there) whose focus lambda R8 merged into
// the app's OptionFocusListener (kind 1). It reads and sets the checked state of the end icon.
package inputicons;

import android.widget.Checkable;

public class CheckableIconDelegate {
    /** The layout's end icon view. */
    public final Checkable endIconView;

    public CheckableIconDelegate(Checkable endIconView) {
        this.endIconView = endIconView;
    }

    public boolean isChecked() {
        return endIconView.isChecked();
    }

    public void setChecked(boolean checked) {
        endIconView.setChecked(checked);
    }
}
