/*
 * Click listener that re-runs a product load on ProductListFragment with the context, id, indexes
 * and SortingType captured at construction, where mode chooses between the brand and the category
 * loader.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import shop.api.SortingType;

public final class ContextClickListener3 implements View.OnClickListener {
    public final ProductListFragment owner;
    public final Context context;
    public final long id;
    public final int categoryIndex;
    public final int itemIndex;
    public final SortingType filterValue;
    public final int mode;

    public ContextClickListener3(ProductListFragment owner, Context context, long id, int categoryIndex, int itemIndex, SortingType filterValue, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.id = id;
        this.categoryIndex = categoryIndex;
        this.itemIndex = itemIndex;
        this.filterValue = filterValue;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 and 3 retry the brand page, modes 1 and 2 the category page.
        switch (mode) {
            case 0:
                // Both loaders get the same five arguments in the same order, so switching a mode
                // only changes which method runs.
                owner.loadProductsByBrand(context, id, categoryIndex, itemIndex, filterValue);
                break;
            case 1:
                owner.loadProductsByCategory(context, id, categoryIndex, itemIndex, filterValue);
                break;
            case 2:
                owner.loadProductsByCategory(context, id, categoryIndex, itemIndex, filterValue);
                break;
            default:
                owner.loadProductsByBrand(context, id, categoryIndex, itemIndex, filterValue);
                break;
        }
    }
}
