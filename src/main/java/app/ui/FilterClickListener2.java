/*
 * Click listener for FilterBottomLevelFragment. Mode 1 clears the selection in the fragment's
 * ItemAdapter; for REGULAR filters with items it also rebuilds the list from the product filters
 * returned by f_2.n() and reorders it. Any other mode asks the FilterActivity to go back.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.FilterType;

import com.bumptech.glide.f_2;

import catalog.ProductFilter;
import catalog.ProductFilterValue;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.adapter.ItemAdapter;

public final class FilterClickListener2 implements View.OnClickListener {
    public final FilterBottomLevelFragment owner;
    public final int mode;

    public FilterClickListener2(FilterBottomLevelFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View button) {
        switch (mode) {
            // Mode 0 and the default branch make the same back call.
            case 0:
                ((FilterActivity) owner.listener).onBackPressed();
                break;
            case 1:
                FilterBottomLevelFragment fragment = owner;

                ItemAdapter itemAdapter = fragment.adapter;
                // Setting -1 leaves no row holding a selected position.
                itemAdapter.selectedPosition = -1;

                boolean found = false;

                // Only CategoryFilter and BrandFilter items have their selected flag cleared;
                // items of any other type are left as they are.
                for (int i = 0; i < itemAdapter.items.size(); i++) {
                    if (itemAdapter.items.get(i) instanceof CategoryFilter) {
                        CategoryFilter filter = (CategoryFilter) itemAdapter.items.get(i);
                        filter.setSelected(false);
                    } else if (itemAdapter.items.get(i) instanceof BrandFilter) {
                        BrandFilter brandFilter = (BrandFilter) itemAdapter.items.get(i);
                        brandFilter.setSelected(false);
                    }
                }
                // Rebuilding happens only for REGULAR adapters with a non-empty list; other cases
                // just refresh.
                if ((FilterType) itemAdapter.callback == FilterType.REGULAR && itemAdapter.items != null && !itemAdapter.items.isEmpty()) {
                    ArrayList<Filter> filters = new ArrayList();
                    // Product filters are walked in order, and for each value every adapter item
                    // with the same id is collected. Once a filter yields any match, the loop
                    // stops after that filter. For example, if the first filter's values match
                    // items with ids 4 and 7, only those two items are kept.
                    Iterator iterator = f_2.n().iterator();
                    while (iterator.hasNext()) {
                        ProductFilter next = (ProductFilter) iterator.next();

                        Iterator<ProductFilterValue> it = next.getProductFilterValues().iterator();
                        while (it.hasNext()) {
                            ProductFilterValue filterValue = it.next();
                            Iterator it2 = itemAdapter.items.iterator();
                            while (it2.hasNext()) {
                                Filter filter2 = (Filter) it2.next();
                                if (filterValue.getId() == filter2.getId()) {
                                    filters.add(filter2);
                                    found = true;
                                }
                            }
                        }
                        // If filters are found for these values, skip the values of the other filters.
                        if (found) {
                            break;
                        }
                    }
                    // Items that matched no value are dropped, so the list becomes empty if
                    // nothing matched.
                    itemAdapter.items = filters;
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    // Items are split into three groups: selected items, items with a positive
                    // countUniqueProducts, and the rest. Order is kept within each group, so
                    // A(count 0), B(count 3), C(count 1) becomes B, C, A.
                    for (Filter o : (ArrayList<Filter>) itemAdapter.items) {
                        BrandFilter brandFilter = (BrandFilter) o;
                        if (brandFilter.isSelected()) {
                            arrayList.add(brandFilter);
                        } else if (itemAdapter.countUniqueProducts(brandFilter) > 0) {
                            arrayList2.add(brandFilter);
                        } else {
                            arrayList3.add(brandFilter);
                        }
                    }
                    // The same list object is cleared and refilled, so anything holding a
                    // reference to it sees the new order.
                    itemAdapter.items.clear();
                    itemAdapter.items.addAll(arrayList);
                    itemAdapter.items.addAll(arrayList2);
                    itemAdapter.items.addAll(arrayList3);
                }
                itemAdapter.d();
                break;
            default:
                ((FilterActivity) owner.listener).onBackPressed();
                break;
        }
    }
}
