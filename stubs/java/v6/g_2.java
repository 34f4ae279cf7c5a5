// Stands in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (material 1.4.0)
// under its renamed name, with the renamed DialogFragment member the app calls.
package v6;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class g_2 extends BottomSheetDialogFragment {
    /** The class's static int constant; PanelSlideListener only reads it. */
    public static int C0;

    /** dismissInternal(allowStateLoss, fromOnDismiss): dismiss() or dismissAllowingStateLoss(). */
    public final void t0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
