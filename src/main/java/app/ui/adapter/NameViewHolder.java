/*
 * Holds the single name row of a FilterListAdapter list, sets its regular font, and sends taps on
 * the whole row to an ActionClickListener built with this holder and the code 0.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

public final class NameViewHolder extends BaseViewHolder {
    public final FilterListAdapter adapter;
    public final TextView nameText;

    public NameViewHolder(FilterListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.nameText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new ActionClickListener(this, 0));
    }
}
