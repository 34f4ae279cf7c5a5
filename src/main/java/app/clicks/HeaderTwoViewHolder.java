/*
 * Looks up a header row's title and subtitle and fixes their typefaces once, at construction:
 * semi-bold for the title and regular for the subtitle.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;

import k2.i1_2;

import fonts.FontUtils;
import fonts.FontWeight;

public final class HeaderTwoViewHolder extends recycler.BaseViewHolder {
    /**
     * Same value as HeaderOneViewHolder.viewType.
     */
    public static final int viewType = 0;
    public final TextView subtitle;
    public final TextView title;
    public final HomeAdapter host;


    public HeaderTwoViewHolder(HomeAdapter a, View view) {
        super(view);
        this.host = a;
        ConstraintLayout cl = (ConstraintLayout)view.findViewById(R.id.header2_container);
        this.title = (TextView) view.findViewById(R.id.header2_title);
        this.subtitle = (TextView) view.findViewById(R.id.header2_subtitle);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.subtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    }
}
