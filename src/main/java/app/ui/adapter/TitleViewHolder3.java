package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;

import app.dialogs.ClickDispatcher;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

/**
 * ViewHolder for the simple title item in the drawer menu.
 * It extends BaseViewHolder and is responsible for displaying
 * a single piece of text and handling its click events.
 */
public final class TitleViewHolder3 extends BaseViewHolder {
    public final DrawerMenuAdapter adapter;
    public final static int viewType = 0;

    public final TextView titleView;

    /**
     * Constructs a new TitleViewHolder.
     *
     * @param adapter The parent DrawerMenuAdapter.
     * @param itemView The root view of the layout for this item.
     */
    public TitleViewHolder3(DrawerMenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The layout must contain a view with the title id. Otherwise titleView is null and the
        // typeface call below throws.
        titleView = itemView.findViewById(R.id.title);

        // Apply font
         titleView.setTypeface(FontUtils.getTypeface(FontWeight.EXTRA_BOLD));

        // Set click listener to handle item clicks
        itemView.setOnClickListener(new ClickDispatcher(13,this));
    }

}
