// Stands in for com.mikepenz.fastadapter.IIdDistributor (fastadapter) under its renamed name: gives
// items without an identifier (-1) a new one. DEFAULT counts down from -2, as the library's
// default does, so generated ids never clash with positive ones.
package pb;

import ac.DrawerItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public interface IdDistributor {
    IdDistributor DEFAULT = new IdDistributor() {
        private final AtomicLong next = new AtomicLong(-2L);

        @Override
        public List checkIds(List items) {
            for (Object item : items) {
                DrawerItem drawerItem = (DrawerItem) item;
                if (drawerItem.getIdentifier() == -1L) {
                    drawerItem.setIdentifier(next.getAndDecrement());
                }
            }
            return items;
        }
    };

    List checkIds(List items);
}
