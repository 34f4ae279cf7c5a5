/*
 * Sets up a search line row once per holder, like the search bar row but with only a search icon.
 * The prompt text comes from R.string.search_q via e_2, the icon from SnackbarHelper and the
 * background from AppConfigHelper, and the title uses a regular typeface. A click on the row goes
 * to ClickHandler with code 2, where the bar row passes 1.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;

import com.bumptech.glide.e_2;

import helpers.SnackbarHelper;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

public final class SearchLineViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final HomeAdapter adapter;

    public SearchLineViewHolder(HomeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        RelativeLayout container = view.findViewById(R.id.search_container_8);
        ImageButton icon = view.findViewById(R.id.search_bar_icon_8);
        TextView title = view.findViewById(R.id.search_bar_title_8);
        view.findViewById(R.id.search_bar_line_8);

        title.setText(e_2.f(R.string.search_q));

        icon.setImageResource(SnackbarHelper.getSearchIcon());

        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        view.setOnClickListener(new ClickHandler(2,this));
    }
}
