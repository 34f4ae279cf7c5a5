/*
 * Holds one order row in the order history list. The constructor looks up the total price and
 * order number views, sets the arrow icon and the fonts, and makes the whole row clickable. Taps
 * go to a ClickDispatcher built with code 14 and this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialogs.ClickDispatcher;

import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class OrderHolder extends BaseViewHolder
{
	public final OrderHistoryAdapter adapter;

	public final TextView totalPrice;
	public final TextView orderNumberTitle;

	public OrderHolder( final OrderHistoryAdapter adapter, @NonNull View view )
	{
		super( view );

		this.adapter = adapter;

		totalPrice = view.findViewById( app.briritia.briritia.R.id.total_price );
		orderNumberTitle = view.findViewById( app.briritia.briritia.R.id.order_number_title );

		ImageButton arrowView = view.findViewById( app.briritia.briritia.R.id.next_icon );
		arrowView.setImageResource( app.briritia.briritia.R.drawable.icon_triangular_right );

		totalPrice.setTypeface( FontUtils.getTypeface( FontWeight.SEMI_BOLD ) );
		orderNumberTitle.setTypeface( FontUtils.getTypeface( FontWeight.REGULAR ) );

		// The listener is set on the root view, so a tap anywhere on the row dispatches, not only
		// on the arrow button.
		view.setOnClickListener( new ClickDispatcher( 14, this ) );
	}
}
