// Stands in for com.mikepenz.materialdrawer.model.BaseDrawerItem (materialdrawer) under its renamed
// name: an item with an identifier and a selected state that binds itself to a holder.
package zb;

import ac.DrawerItem;

public abstract class BaseDrawerItem implements DrawerItem {
    private long identifier = -1L;
    private boolean selected;

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Shows this item in the holder's view. */
    public abstract void bindView(DrawerItemViewHolder holder);
}
