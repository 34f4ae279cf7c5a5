// Stands in for BottomSheetBehavior.BottomSheetCallback (material 1.4.0) under its renamed name: the
// real callbacks are handed on to the renamed b (onSlide) and c (onStateChanged).
package v6;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class b_2 extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        b(bottomSheet, slideOffset);
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        c(bottomSheet, newState);
    }

    /** onSlide(View, float). */
    public abstract void b(View bottomSheet, float slideOffset);

    /** onStateChanged(View, int). */
    public abstract void c(View bottomSheet, int newState);
}
