// Stands in for androidx.recyclerview.widget.OrientationHelper (recyclerview 1.2.1) under its
// renamed name: it hands the renamed calls on to the real helper it wraps.
package k2;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class c0_2 {
    public final OrientationHelper helper;

    public c0_2(OrientationHelper helper) {
        this.helper = helper;
    }

    /** getDecoratedEnd(View). */
    public final int b(View view) {
        return helper.getDecoratedEnd(view);
    }

    /** getDecoratedStart(View). */
    public final int d(View view) {
        return helper.getDecoratedStart(view);
    }

    /** getStartAfterPadding(). */
    public final int h() {
        return helper.getStartAfterPadding();
    }

    /** getTotalSpace(). */
    public final int i() {
        return helper.getTotalSpace();
    }
}
