/*
 * Holds the home list's search bar row. At construction it sets the search icon and the
 * container's background colour from app helpers, and it routes a tap anywhere on the row to
 * ClickHandler kind 0, which opens search through the adapter's HomeFragment.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.briritia.briritia.R;
import app.core.AppConfigHelper;

import helpers.SnackbarHelper;

import recycler.BaseViewHolder;

public final class SearchBarHolder extends BaseViewHolder {
    public final HomeAdapter adapter;

    public SearchBarHolder(HomeAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        RelativeLayout searchContainer = (RelativeLayout) itemView.findViewById(R.id.search_container_6);
        ImageButton btnSearch = (ImageButton) itemView.findViewById(R.id.search_bar_icon_6);

        btnSearch.setImageResource(SnackbarHelper.getSearchIcon());
        searchContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(searchContainer.getContext()));

        itemView.setOnClickListener(new ClickHandler(0, this));
    }
}
