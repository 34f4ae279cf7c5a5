/*
 * Row holder for a country entry in FilterListAdapter that shows a flag, a name and a dial code in
 * the regular font. Only flag and name are kept as fields; the dial code view is only styled here.
 * Taps anywhere on the row go to a ClickDispatcher built with 4 and this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class CountryViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final FilterListAdapter adapter;
    public final ImageView flag;
    public final TextView name;

    public CountryViewHolder(FilterListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        flag = view.findViewById(R.id.flag);
        name = view.findViewById(R.id.name);
        TextView dialCode = view.findViewById(R.id.dial_code);

        name.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        dialCode.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        view.setOnClickListener(new ClickDispatcher(4, this));
    }
}
