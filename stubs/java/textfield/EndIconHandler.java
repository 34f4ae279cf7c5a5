// Stands in for the custom end icon delegate of Material's TextInputLayout (material 1.4.0) under
// its renamed name: a click refreshes the end icon's drawable state.
package textfield;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconHandler {
    public final TextInputLayout textInputLayout;

    public EndIconHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void onIconClicked() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
