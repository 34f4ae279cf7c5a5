/*
 * Holds a filter row in a FilterListAdapter list, with a semi-bold title above a regular-weight
 * summary of the selected items and a right-pointing triangle icon.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

import app.dialogs.ClickDispatcher;

public final class SelectedItemsViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final FilterListAdapter adapter;
    public final TextView title;
    public final TextView selectedItems;

    public SelectedItemsViewHolder(FilterListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.title = (TextView) view.findViewById(R.id.title);
        this.selectedItems = (TextView) view.findViewById(R.id.selected_items);
        ((ImageButton) view.findViewById(R.id.next_icon)).setImageResource(R.drawable.icon_triangular_right);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.selectedItems.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // The whole row, not just the icon, sends taps to a ClickDispatcher with the code 11, the
        // same dispatcher class that OptionViewHolder uses with 17.
        view.setOnClickListener(new ClickDispatcher(11, this));
    }
}
