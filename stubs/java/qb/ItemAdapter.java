// Stands in for com.mikepenz.fastadapter.adapters.ItemAdapter (fastadapter) under its renamed name:
// the list of items a FastAdapter shows.
package qb;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter {
    public final ub.DefaultItemList itemList = new ub.DefaultItemList();
    public final ItemFilter itemFilter = new ItemFilter(this);
    public boolean useIdDistributor = true;
    public pb.IdDistributor idDistributor;
    /** The item classes seen so far, by view type. */
    public final List registeredTypes = new ArrayList();

    /** The items as they are shown (no interceptor is set). */
    public ArrayList interceptItems(List items) {
        return new ArrayList(items);
    }

    /** Records the types of the items. */
    public void registerTypes(List items) {
        for (Object item : items) {
            if (!registeredTypes.contains(item.getClass())) {
                registeredTypes.add(item.getClass());
            }
        }
    }
}
