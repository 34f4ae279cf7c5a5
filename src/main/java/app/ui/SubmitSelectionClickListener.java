/*
 * Click listener that holds a string array, an index, a label and a value, all fixed at
 * construction. Each click passes them unchanged to RecentlyPurchasedFragment.loadOrdersByIds, so
 * every click repeats the same request.
 */
package app.ui;

import android.view.View;

// Calls RecentlyPurchasedFragment.loadOrdersByIds with the stored values on click
public final class SubmitSelectionClickListener implements View.OnClickListener {
    public final String[] values;
    public final int index;
    public final String label;
    public final RecentlyPurchasedFragment owner;
    public final String value;

    public SubmitSelectionClickListener(RecentlyPurchasedFragment owner, String[] values, int index, String label, String value) {
        this.owner = owner;
        this.values = values;
        this.index = index;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        final RecentlyPurchasedFragment fragment = this.owner;
        final String[] strings = this.values;
        final int num = this.index;
        final String str1 = this.label;
        final String str2 = this.value;
        int i = RecentlyPurchasedFragment.STATE_NONE;
        // Arguments go in constructor order: values, index, label, value.
        fragment.loadOrdersByIds(strings, num, str1, str2);
    }
}
