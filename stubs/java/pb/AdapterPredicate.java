// Stands in for com.mikepenz.fastadapter.utils.AdapterPredicate (fastadapter): a test run on each
// item of a traversal; true stops it when the traversal asks to stop on a match.
package pb;

import ac.DrawerItem;

public interface AdapterPredicate {
    boolean apply(DrawerItem item, int position);
}
