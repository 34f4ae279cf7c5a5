// Stands in for two small callbacks of the drawer library (materialdrawer/fastadapter) merged under
// one renamed name: kind 7 is the traversal that clears each item's selection, kind 8 the drawer's
// item long-click listener (none is set, so the click is not consumed).
package r7;

import android.view.View;

import ac.DrawerItem;

public final class IndexedCallback implements pb.AdapterPredicate, View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean apply(DrawerItem item, int position) {
        if (kind == 7 && item != null && item.isSelected()) {
            item.setSelected(false);
        }
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
