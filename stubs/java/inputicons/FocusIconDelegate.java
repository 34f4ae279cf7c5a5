// Stands in for the drop-down end-icon delegate of Material's TextInputLayout (material 1.4.0,
// com.google.android.material.textfield.DropdownMenuEndIconDelegate, package-private there) whose
// focus lambda R8 merged into the app's OptionFocusListener (kind 2): focused is the edit text's
// focus, expanded whether the drop-down was opened, and the end icon is activated with the focus.
package inputicons;

import android.widget.Checkable;

import com.google.android.material.textfield.TextInputLayout;

public class FocusIconDelegate {
    public final TextInputLayout textInputLayout;
    /** The layout's end icon view. */
    public final Checkable endIconView;
    public boolean focused;
    public boolean expanded;

    public FocusIconDelegate(TextInputLayout textInputLayout, Checkable endIconView) {
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }

    /** Shows the end icon as active while the field has focus. */
    public void refresh() {
        textInputLayout.setEndIconActivated(focused);
    }

    public void setChecked(boolean checked) {
        endIconView.setChecked(checked);
    }
}
