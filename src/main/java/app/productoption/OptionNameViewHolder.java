/*
 * Holds one text row in an option value list: the value name, the layout around it whose colors
 * OptionSelectAdapter sets on bind, and a ClickHandler on the whole row that carries this holder.
 */
package app.productoption;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import app.clicks.ClickHandler;

import recycler.BaseViewHolder;

public final class OptionNameViewHolder extends BaseViewHolder {
    public final OptionSelectAdapter adapter;
    public final RelativeLayout container;
    public final TextView name;

    public OptionNameViewHolder(OptionSelectAdapter optionSelectAdapter, View view) {
        super(view);
        this.adapter = optionSelectAdapter;
        this.name = (TextView) view.findViewById(R.id.option_name);
        this.container = (RelativeLayout) view.findViewById(R.id.option_container);
        view.setOnClickListener(new ClickHandler(4, this));
    }
}
