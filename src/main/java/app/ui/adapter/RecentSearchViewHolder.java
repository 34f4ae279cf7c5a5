/*
 * Holds one recent-search row, whose title shows the search text. A click on the clear icon's
 * container deletes the search and a click on the row repeats it, both through
 * RecentSearchClickListener with codes 0 and 1. parentHolder is the SearchAdapter whose
 * recentItems and searchListener the listener reads.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public final class RecentSearchViewHolder extends BaseViewHolder {
    public final TextView recentTitle;

    public final SearchAdapter parentHolder;

    public RecentSearchViewHolder(SearchAdapter parentHolder, View itemView) {
        super(itemView);

        this.parentHolder = parentHolder;

        final FrameLayout clearIconContainer = itemView.findViewById(R.id.clear_icon_container);
        final ImageView clearIcon = itemView.findViewById(R.id.clear_icon);

        recentTitle = itemView.findViewById(R.id.recent_title);

        final ImageView arrowIcon = itemView.findViewById(R.id.arrow_icon);

        recentTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        clearIconContainer.setOnClickListener(new RecentSearchClickListener(this, 0));

        itemView.setOnClickListener(new RecentSearchClickListener(this, 1));
    }
}
