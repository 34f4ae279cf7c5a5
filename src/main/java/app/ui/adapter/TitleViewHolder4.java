/*
 * Holder for a title row in ItemAdapter. It looks up the title container and title view, sets the
 * title in the semi-bold font, and sends clicks anywhere on the row to an ActionClickListener
 * built with this holder and the value 4.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class TitleViewHolder4 extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemAdapter adapter;
    public final LinearLayout titleContainer;
    public final TextView title;

    public TitleViewHolder4(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        titleContainer = view.findViewById(R.id.title_container);
        title = view.findViewById(R.id.title);
        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        view.setOnClickListener(new ActionClickListener(this, 4));
    }
}
