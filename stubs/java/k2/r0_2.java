// Stands in for androidx.recyclerview.widget.RecyclerView.LayoutManager (recyclerview 1.2.1) under
// its renamed name.
package k2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 extends RecyclerView.LayoutManager {
    /** getChildCount(). */
    public final int w() {
        return getChildCount();
    }

    /** getPosition(View). */
    public static int H(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
