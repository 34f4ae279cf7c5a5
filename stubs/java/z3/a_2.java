// Stands in for the RecyclerView skeleton of the skeleton-loading library under its renamed name:
// itemCount placeholders of the given item layout; see ExtraLoader.
package z3;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends ExtraLoader {
    public a_2(RecyclerView recyclerView, int itemLayout, int itemCount, x3.b_2 config) {
        super(recyclerView, null, itemLayout, itemCount, config);
    }
}
