/*
 * Holds the title view of one search hint; SearchAdapter.onBindViewHolder fills and highlights it
 * through the public titleText and adapter fields.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.briritia.briritia.R;
import helpers.SnackbarHelper;
import recycler.BaseViewHolder;
import fonts.FontUtils;
import fonts.FontWeight;

/**
 * ViewHolder for a search hint item.
 */
public final class SearchResultViewHolder extends BaseViewHolder
{
    /**
     * Always 0, the value SearchAdapter.getItemViewType returns for hints.
     */
    public static final int HINT_VIEW_TYPE;

    public final TextView titleText;
    public final SearchAdapter adapter;

    public SearchResultViewHolder (SearchAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;

        ImageView icon = (ImageView) itemView.findViewById(R.id.search_icon);
        titleText = (TextView) itemView.findViewById(R.id.result_title);

        icon.setImageResource(SnackbarHelper.getSearchIcon());
        titleText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Taps on the whole row go to ActionClickListener with action 2.
        itemView.setOnClickListener(new ActionClickListener(this, 2));
    }

    static
    {
        HINT_VIEW_TYPE = 0;
    }
}
