/*
 * Holds one option row: a title above a nested list of that option's values. ProductOptionAdapter
 * sets the title and puts a new OptionSelectAdapter in selectedAdapter on every bind.
 */
package app.productoption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

public final class OptionListViewHolder extends BaseViewHolder {
    public final ProductOptionAdapter adapter;
    public final RecyclerView optionRecyclerView;
    public OptionSelectAdapter selectedAdapter;
    public final TextView title;

    public OptionListViewHolder(ProductOptionAdapter productOptionAdapter, View view) {
        super(view);
        this.adapter = productOptionAdapter;
        this.title = (TextView) view.findViewById(R.id.title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.option_recycler_view);
        this.optionRecyclerView = recyclerView;
        // With no item animator, swapping in a new value adapter on rebind does not animate the
        // nested items.
        recyclerView.setItemAnimator(null);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    }
}
