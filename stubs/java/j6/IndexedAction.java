// Stands in for the item click listener that MaterialDrawer's DrawerBuilder (8.x) sets on its
// FastAdapter (kind 11), under the name the app's build gave it. It keeps the builder; the items
// of the app's drawer handle their clicks themselves.
package j6;

public final class IndexedAction {

    public final int kind;
    public final Object builder;

    public IndexedAction(int kind, Object builder) {
        this.kind = kind;
        this.builder = builder;
    }
}
