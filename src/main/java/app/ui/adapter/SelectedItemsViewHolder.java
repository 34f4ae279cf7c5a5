package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.briritia.briritia.R;

import k2.BaseViewHolder;

import m3.FontUtils;
import m3.FontWeight;

import app.dialogs.ClickDispatcher;

/**
 * Filter row showing a title and a summary of the chosen items; the whole row is the click target.
 */
public final class SelectedItemsViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final FilterListAdapter adapter;
    public final TextView title;
    public final TextView selectedItems;

    public SelectedItemsViewHolder(FilterListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.title = (TextView) view.findViewById(R.ViewIds.title);
        this.selectedItems = (TextView) view.findViewById(R.ViewIds.selected_items);
        ((ImageButton) view.findViewById(R.ViewIds.next_icon)).setImageResource(R.drawable.icon_triangular_right);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.selectedItems.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new ClickDispatcher(11, this));
    }
}
