// Stands in for androidx.recyclerview.widget.RecyclerView.State (recyclerview 1.2.1) under its
// renamed name.
package k2;

import androidx.recyclerview.widget.RecyclerView;

public class e1_2 extends RecyclerView.State {
    /** getItemCount(). */
    public final int b() {
        return getItemCount();
    }
}
