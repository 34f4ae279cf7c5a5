// Stands in for androidx.recyclerview.widget.RecyclerView.OnScrollListener (recyclerview 1.2.1)
// under its renamed name: onScrollStateChanged is handed on to the renamed a.
package k2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class v0_2 extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(newState, recyclerView);
    }

    /** onScrollStateChanged(RecyclerView, int), arguments swapped. */
    public void a(int newState, RecyclerView recyclerView) {
    }
}
