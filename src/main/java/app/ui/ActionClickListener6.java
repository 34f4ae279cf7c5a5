/*
 * Click listener that reissues loadProductsByIds on a ProductListFragment with the arguments
 * captured at construction. Both mode branches make the same call with the same values, so every
 * click repeats the same request.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import shop.api.SortingType;

public final class ActionClickListener6 implements View.OnClickListener {
    public final int mode;
    public final ProductListFragment fragment;
    public final Context context;
    public final long[] ids;
    public final int firstArg;
    public final int secondArg;
    public final SortingType option;
    public final Long categoryId;
    public final Boolean flag;

    /**
     * Arguments are stored as given: integer and number are passed in the third and fourth
     * positions of loadProductsByIds, and gtIncluded becomes the final flag.
     */
    public ActionClickListener6(ProductListFragment fragment, Context context, long[] longs,
                                int integer, int number, SortingType sorting, Long categoryId,
                                Boolean gtIncluded, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
        this.ids = longs;
        this.firstArg = integer;
        this.secondArg = number;
        this.option = sorting;
        this.categoryId = categoryId;
        this.flag = gtIncluded;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ProductListFragment outerA;
                outerA = fragment;
                Context ctx = context;
                long[] id = ids;
                int pageNum = firstArg;
                int offset = secondArg;
                SortingType option = this.option;
                Long catId = categoryId;
                Boolean gtIncl = flag;
                int constant = ProductListFragment.defaultOffset;
                // None of the captured values change between clicks, so repeated clicks send
                // identical requests.
                outerA.loadProductsByIds(ctx, id, pageNum, offset, option, catId, gtIncl);
                return;
            default:
                ProductListFragment content;
                content = fragment;
                Context context = this.context;
                long[] ids = this.ids;
                int firstArg = this.firstArg;
                int secondArg = this.secondArg;
                SortingType option_2 = this.option;
                Long categoryId = this.categoryId;
                Boolean flag = this.flag;
                int constant_2 = ProductListFragment.defaultOffset;
                content.loadProductsByIds(context, ids, firstArg, secondArg, option_2, categoryId, flag);
        }
    }
}
