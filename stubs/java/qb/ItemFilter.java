// Stands in for com.mikepenz.fastadapter.adapters.ItemFilter (fastadapter) under its renamed name:
// filters the items of an ItemAdapter; a null constraint restores them all.
package qb;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter extends Filter {
    public final ItemAdapter itemAdapter;
    /** The constraint of the last filtering, or null when unfiltered. */
    public CharSequence constraint;
    /** The items before filtering, kept while a constraint is set. */
    public List originalItems;

    public ItemFilter(ItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (originalItems == null && constraint != null) {
            originalItems = new ArrayList(itemAdapter.itemList.items);
        }
        List source = originalItems != null ? originalItems : itemAdapter.itemList.items;
        List filtered = new ArrayList();
        for (Object item : source) {
            if (constraint == null || String.valueOf(item).toLowerCase().contains(constraint.toString().toLowerCase())) {
                filtered.add(item);
            }
        }
        if (constraint == null) {
            originalItems = null;
        }
        this.constraint = constraint;
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        itemAdapter.itemList.items = (List) results.values;
        if (itemAdapter.itemList.fastAdapter != null) {
            itemAdapter.itemList.fastAdapter.notifyAdapterDataSetChanged();
        }
    }
}
