// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog (material 1.4.0) under its
// renamed name; the app only cancels it (PanelSlideListener kind 2), which the real dialog does.
package v6;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class f_2 extends BottomSheetDialog {
    public f_2(Context context) {
        super(context);
    }
}
