/*
 * Holds a title row for ItemAdapter: it finds the container and the title text, gives the title
 * the regular typeface and sends clicks on the whole row to ActionClickListener with code 1.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder {
    public final static int ZERO_VALUE = 0;

    public final LinearLayout titleContainer;
    public final TextView title;

    public final ItemAdapter adapter;

    public TitleViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        titleContainer = itemView.findViewById(R.id.title_container);
        title = itemView.findViewById(R.id.title);

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The listener is created once per holder here, not on each bind, and is given this holder
        // with code 1.
        itemView.setOnClickListener(new ActionClickListener(this, 1));
    }
}
