// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (recyclerview 1.2.1) under the
// second name the app gives it, whose adapters keep the real member names but take the parent of
// onCreateViewHolder as the RecyclerView it always is.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** onCreateViewHolder(ViewGroup, int); the parent is always the RecyclerView. */
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    /** getItemCount(). */
    public final int a() {
        return getItemCount();
    }

    /** getItemViewType(int). */
    public final int c(int position) {
        return getItemViewType(position);
    }

    /** notifyDataSetChanged(). */
    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyItemInserted(int). */
    public final void f(int position) {
        notifyItemInserted(position);
    }

    /** notifyItemRemoved(int). */
    public final void g(int position) {
        notifyItemRemoved(position);
    }

    /** setHasStableIds(boolean). */
    public final void r(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }
}
