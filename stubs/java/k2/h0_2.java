// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (recyclerview 1.2.1) under its
// renamed name and member names. It extends the real adapter: the real callbacks call the renamed
// methods that the app's adapters override, and the renamed notify methods hand on to the real
// ones.
package k2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class h0_2 extends RecyclerView.Adapter<i1_2> {

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final i1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return k((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(i1_2 holder, int position) {
        i(holder, position);
    }

    @Override
    public final void onViewRecycled(i1_2 holder) {
        p(holder);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        h(recyclerView);
    }

    /** getItemCount(). */
    public abstract int a();

    /** getItemId(int). */
    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    /** getItemViewType(int). */
    public int c(int position) {
        return 0;
    }

    /** onAttachedToRecyclerView(RecyclerView). */
    public void h(RecyclerView recyclerView) {
    }

    /** onBindViewHolder(ViewHolder, int). */
    public abstract void i(i1_2 holder, int position);

    /** onCreateViewHolder(ViewGroup, int); the parent is always the RecyclerView. */
    public abstract i1_2 k(RecyclerView parent, int viewType);

    /** onViewRecycled(ViewHolder). */
    public void p(i1_2 holder) {
    }

    /** notifyDataSetChanged(). */
    public final void d() {
        notifyDataSetChanged();
    }

    /** setHasStableIds(boolean). */
    public final void r(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }
}
