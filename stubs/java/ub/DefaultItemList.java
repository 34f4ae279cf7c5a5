// Stands in for com.mikepenz.fastadapter.utils.DefaultItemListImpl (fastadapter) under its renamed
// name: the items of an ItemAdapter and the FastAdapter that shows them.
package ub;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemList {
    public List items = new ArrayList();
    public pb.FastAdapter fastAdapter;
}
