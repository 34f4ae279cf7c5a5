// Stands in for androidx.constraintlayout.widget.ConstraintSet (constraintlayout 2.0.4) under its
// renamed name: the real constraint set, with the renamed methods the app calls.
package r0;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class n_2 extends ConstraintSet {
    /** clone(ConstraintLayout). */
    public final void c(ConstraintLayout layout) {
        clone(layout);
    }

    /** setDimensionRatio(int, String). */
    public final void l(int viewId, String ratio) {
        setDimensionRatio(viewId, ratio);
    }

    /** applyTo(ConstraintLayout). */
    public final void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
