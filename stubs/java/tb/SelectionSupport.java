// Stands in for com.mikepenz.fastadapter.select.SelectExtension (fastadapter) under its renamed name:
// selection of the adapter's items.
package tb;

import android.os.Bundle;

import ac.DrawerItem;

/**
 * Restores selection from a saved long array of item identifiers, selecting each matching item and
 * notifying the adapter only when its state changes.
 */
public class SelectionSupport implements pb.AdapterExtension {
    public final pb.FastAdapter adapter;
    public boolean selectOnLongClick = true;

    public SelectionSupport(pb.FastAdapter adapter) {
        this.adapter = adapter;
    }

    /** Selects the item at position. */
    public void select(int position) {
        DrawerItem item = adapter.getItem(position);
        if (item != null && !item.isSelected()) {
            item.setSelected(true);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void withSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        long[] selected = savedInstanceState.getLongArray("bundle_selections");
        if (selected == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DrawerItem item = adapter.getItem(i);
            for (long id : selected) {
                if (item.getIdentifier() == id) {
                    select(i);
                }
            }
        }
    }
}
