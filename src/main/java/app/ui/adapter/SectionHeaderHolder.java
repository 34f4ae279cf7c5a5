/*
 * Holds one section header row of ItemAdapter. The constructor looks up the title container and
 * title, makes the title semi-bold, and routes taps anywhere on the row to a ClickDispatcher built
 * with code 8 and this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialogs.ClickDispatcher;

import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class SectionHeaderHolder extends BaseViewHolder
{
	public final ItemAdapter adapter;

	public final LinearLayout titleContainer;
	public final TextView titleView;

	public SectionHeaderHolder( final ItemAdapter adapter, @NonNull View view )
	{
		super( view );

		this.adapter = adapter;

		titleContainer = view.findViewById( app.briritia.briritia.R.id.title_container );
		titleView = view.findViewById( app.briritia.briritia.R.id.title );
		titleView.setTypeface( FontUtils.getTypeface( FontWeight.SEMI_BOLD ) );

		// Code 8 is the only difference from SectionTitleHolder, which uses code 9. The two kinds
		// of row therefore reach different click handling even though their views match.
		view.setOnClickListener( new ClickDispatcher( 8, this ) );
	}
}
