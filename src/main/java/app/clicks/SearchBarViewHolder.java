/*
 * Sets up a search bar row once per holder: the prompt text comes from R.string.search_q via e_2,
 * the icons from SnackbarHelper, the background color from AppConfigHelper, and the title uses a
 * regular typeface. The sort and filter icons get images but stay hidden. A click anywhere on the
 * row goes to ClickHandler with code 1.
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

public final class SearchBarViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final HomeAdapter adapter;

    public SearchBarViewHolder(HomeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        RelativeLayout container = view.findViewById(R.id.search_container_7);
        ImageButton icon = view.findViewById(R.id.search_bar_icon_7);
        TextView title = view.findViewById(R.id.search_bar_title_7);
        ImageButton sortIcon = view.findViewById(R.id.search_bar_sort_icon_7);
        ImageButton filterIcon = view.findViewById(R.id.search_bar_filter_icon_7);

        title.setText(e_2.f(R.string.search_q));

        icon.setImageResource(SnackbarHelper.getSearchIcon());
        sortIcon.setImageResource(SnackbarHelper.getSortIcon());
        filterIcon.setImageResource(SnackbarHelper.getFilterIcon());

        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Both icons already have their images from above, so showing them needs only a visibility
        // change.
        sortIcon.setVisibility(View.GONE);
        filterIcon.setVisibility(View.GONE);

        view.setOnClickListener(new ClickHandler(1,this));
    }
}
