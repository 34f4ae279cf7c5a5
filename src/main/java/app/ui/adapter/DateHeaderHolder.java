/*
 * Holds one date header row in the order history list. The constructor looks up the date_title
 * text view once, gives it a semi-bold typeface, and keeps a reference to the owning
 * OrderHistoryAdapter.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class DateHeaderHolder extends BaseViewHolder
{
	public final OrderHistoryAdapter adapter;
	public final TextView dateTitle;

	public DateHeaderHolder( final OrderHistoryAdapter adapter, @NonNull View view )
	{
		super( view );

		this.adapter = adapter;

		dateTitle = view.findViewById( app.briritia.briritia.R.id.date_title );
		dateTitle.setTypeface( FontUtils.getTypeface( FontWeight.SEMI_BOLD ) );
	}
}
