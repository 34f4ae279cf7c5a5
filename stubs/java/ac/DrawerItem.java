// Stands in for com.mikepenz.materialdrawer.model.interfaces.IDrawerItem (materialdrawer) under its
// renamed name: an item of the drawer list.
package ac;

public interface DrawerItem {
    long getIdentifier();

    void setIdentifier(long identifier);

    boolean isSelected();

    void setSelected(boolean selected);
}
