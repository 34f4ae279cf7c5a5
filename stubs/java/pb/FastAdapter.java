// Stands in for com.mikepenz.fastadapter.FastAdapter (fastadapter) under its renamed name: a
// RecyclerView adapter over the items of an ItemAdapter, with extensions such as selection.
package pb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import ac.DrawerItem;

public class FastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final qb.ItemAdapter itemAdapter;
    public final ArrayMap<Class, AdapterExtension> extensions = new ArrayMap<>();
    public final tb.SelectionSupport selectExtension;
    /** The click and long-click listeners of the items. */
    public Object clickListener;
    public Object longClickListener;

    public FastAdapter(qb.ItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
        itemAdapter.itemList.fastAdapter = this;
        selectExtension = new tb.SelectionSupport(this);
        extensions.put(tb.SelectionSupport.class, selectExtension);
    }

    public DrawerItem getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return (DrawerItem) itemAdapter.itemList.items.get(position);
    }

    @Override
    public int getItemCount() {
        return itemAdapter.itemList.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new FrameLayout(parent.getContext());
        return new zb.DrawerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerItem item = getItem(position);
        if (item instanceof zb.BaseDrawerItem) {
            ((zb.BaseDrawerItem) item).bindView((zb.DrawerItemViewHolder) holder);
        }
    }

    /** Runs predicate on the items from start; stops at the first match when stopOnMatch. */
    public boolean traverse(AdapterPredicate predicate, int start, boolean stopOnMatch) {
        for (int position = start; position < getItemCount(); position++) {
            if (predicate.apply(getItem(position), position) && stopOnMatch) {
                return true;
            }
        }
        return false;
    }

    /** notifyDataSetChanged() after the item list changed. */
    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }
}
