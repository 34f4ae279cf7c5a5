// Stands in for the clear-text end icon delegate of Material's TextInputLayout (material 1.4.0)
// under its renamed name: the end icon clears the field and shows only while there is text.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextHandler {
    public final TextInputLayout textInputLayout;
    public EditText editText;

    public ClearTextHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.editText = textInputLayout.getEditText();
    }

    /** Shows the end icon only while the field has text. */
    public void refreshIcon() {
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        textInputLayout.setEndIconVisible(hasText);
    }
}
