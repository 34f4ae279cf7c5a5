// Stands in for androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup (recyclerview 1.2.1)
// under its renamed name: getSpanSize is handed on to the renamed c.
package k2;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class u_2 extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return c(position);
    }

    /** getSpanSize(int). */
    public abstract int c(int position);
}
