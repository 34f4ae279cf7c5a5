/*
 * Sets up a header row once, at construction. The title view is looked up, and the more label gets
 * its text from R.string.more via e_2.f, a regular typeface and an ActionClickListener built with
 * this holder and 18.
 */
package app.clicks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import k2.i1_2;

import app.ui.adapter.ActionClickListener;

import fonts.FontUtils;
import fonts.FontWeight;

public final class HeaderOneViewHolder extends recycler.BaseViewHolder {
    public static final int viewType = 0;
    public final HomeAdapter host;
    public final TextView moreButton;
    public final TextView title;


    public HeaderOneViewHolder(HomeAdapter a, View view) {
        super(view);
        this.host = a;
        RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.header1_container);
        this.title = (TextView) view.findViewById(R.id.header1_title);
        TextView tv2 = (TextView) view.findViewById(R.id.header1_more_title);
        this.moreButton = tv2;
        tv2.setText(e_2.f(R.string.more));
        tv2.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // Attaching the listener here rather than at bind time gives each holder exactly one
        // listener for its lifetime.
        tv2.setOnClickListener(new ActionClickListener(this, 18));
    }
}
