package app.ui.adapter;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * ViewHolder for a placeholder item (an empty entry in the list).
 */
public final class PlaceholderViewHolder extends BaseViewHolder {

    /**
     * Constructs a new PlaceholderViewHolder.
     *
     * @param itemView The root view of the layout for this placeholder.
     */
    public PlaceholderViewHolder(View itemView) 
    {
        // Holds no views of its own; the inflated placeholder layout is shown as is.
        super(itemView);
    }
}
