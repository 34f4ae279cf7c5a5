// Stands in for the password toggle end icon delegate of Material's TextInputLayout (material
// 1.4.0) under its renamed name: it holds the field whose text is shown or hidden.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleHandler {
    public final TextInputLayout textInputLayout;
    public EditText editText;

    public PasswordToggleHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.editText = textInputLayout.getEditText();
    }

    /** Redraws the toggle icon for the field's new shown or hidden state. */
    public void refreshIcon() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
