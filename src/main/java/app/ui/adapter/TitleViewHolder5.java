/*
 * Holds the views of a title row for ItemAdapter. The constructor finds the title and its
 * container, sets the title in a semi-bold face, and routes clicks on the whole row through a
 * ClickDispatcher bound to this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

public final class TitleViewHolder5 extends recycler.BaseViewHolder {

    public final TextView title;
    public final LinearLayout titleContainer;
    public final ItemAdapter adapter;

    public TitleViewHolder5(
            final ItemAdapter adapter,
            final View v) {
        super(v);
        this.adapter = adapter;

        titleContainer = v.findViewById(R.id.title_container);
        title = v.findViewById(R.id.title);
        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        v.setOnClickListener(new ClickDispatcher(10, this));
    }
}
