/*
 * Shows the items of one order as a RecyclerView list backed by a CartItem list fixed at
 * construction. onCreateViewHolder inflates item_order_overview into a ProductViewHolder4.
 * onBindViewHolder then starts the image load and fills in the name, quantity, options and price
 * or gift text. onViewRecycled passes the row's image view back to the image loader before the row
 * is reused.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.GuestCheckoutStore;
import format.PriceFormatter;
import app.core.AppConfigHelper;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import imaging.ScaledImageTarget;
import views.ViewUtils;

import java.util.Objects;

import java.util.ArrayList;

public final class OrderItemsAdapter extends BaseAdapter
{
	public final ArrayList<CartItem> items;

	public OrderItemsAdapter( final ArrayList<CartItem> items )
	{
		this.items = items;
	}

	@Override
	public int getItemCount()
	{
		// A null list is treated as empty, so no rows are created.
		return items == null ? 0 : items.size();
	}

	@Override
	public long getItemId( int position )
	{
		// The id mixes the product id, selected variant, selected options and gift flag. The same
		// product therefore gets a different id when bought as a gift or in another variant.
		// Objects.hash returns an int, which is widened to long.
		return Objects.hash( items.get( position ).getId(),
						  items.get( position ).getSelectedVariantId(),
						  items.get( position ).getSelectedOptionsIds(),
						  items.get( position ).isGift() );
	}

	@Override
	public void onBindViewHolder( @NonNull BaseViewHolder holder, int position )
	{
		ProductViewHolder4 productHolder = ( ProductViewHolder4 ) holder;

		CartItem item = productHolder.owner.items.get( position );

		String imgUrl = item.getSelectedVariantImgUrl();
		// Falls back to the small product image when the variant has no image URL or only
		// whitespace.
		if ( imgUrl == null || imgUrl.trim().isEmpty() )
		{
			imgUrl = item.getImgUrlSmall();
		}

		// The request fits the image into the view, turns off the fade animation and uses
		// DiskCacheStrategy.ALL. It is then delivered through a ScaledImageTarget that also uses
		// FIT_CENTER.
		com.bumptech.glide.m_2 requestBuilder = ( ( com.bumptech.glide.m_2 ) com.bumptech.glide.c_2
				.d( productHolder.image.getContext() )
				.v( imgUrl )
				.k() )
				.O_2( ( ( RequestOptions ) ( ( RequestOptions ) new RequestOptions()
						.fitCenter() )
						.dontAnimate() )
						.diskCacheStrategy( DiskCacheStrategy.ALL )
				);

		ScaledImageTarget scaledTarget = new ScaledImageTarget( productHolder.image, ImageView.ScaleType.FIT_CENTER );

		requestBuilder.S( scaledTarget, requestBuilder );

		productHolder.productName.setText( item.getName() );
		// Formats the order_qty label and the quantity with the price locale; a label "Qty" and
		// quantity 3 give "Qty 3".
		productHolder.quantityTitle.setText( String.format( PriceFormatter.getLocale(), "%s %d",
															com.bumptech.glide.e_2.f( R.string.order_qty ), item.getQuantity() ) );

		// The variant line is hidden for no options or a single "default" option, trimmed and
		// compared ignoring case. For example, ["Default "] hides the line, while ["Red", "XL"]
		// shows "Red, XL".
		if ( item.getSelectedOptionsValues().isEmpty() || ( item.getSelectedOptionsValues().size() == 1 && ( ( String ) item.getSelectedOptionsValues().get( 0 ) ).trim().equalsIgnoreCase( "default" ) ) )
		{
			productHolder.variantTitle.setVisibility( View.GONE );
		}
		else
		{
			productHolder.variantTitle.setText( TextUtils.join( ", ", item.getSelectedOptionsValues() ) );
			productHolder.variantTitle.setVisibility( View.VISIBLE );
		}

		if ( !item.isGift() )
		{
			// The original price is hidden when it is 0.0, or when config hides prices for guests
			// and no one is logged in. Its text is still set, so the view always holds the current
			// item's value.
			productHolder.originalPrice.setVisibility( item.getOriginalPriceRespectVat() == 0.0
															   || ( AppConfigHelper.hidesPricesForGuests()
															   && !GuestCheckoutStore.isLoggedIn() )
															   ? View.GONE : View.VISIBLE );
			productHolder.originalPrice.setText( ( PriceFormatter
														   .formatPrice( item.getOriginalPriceRespectVat() ) ) );
			productHolder.price.setText( PriceFormatter.formatPrice( item.getPriceRespectVat() ) );
		}
		else
		{
			// Gift rows show the gift string instead of a price and never show an original price.
			productHolder.originalPrice.setVisibility( View.GONE );
			productHolder.price.setText( com.bumptech.glide.e_2.f( R.string.gift ) );
		}
	}

	@Override
	public @NonNull BaseViewHolder onCreateViewHolder( @NonNull RecyclerView parent, int viewType )
	{
		View view = ViewUtils.inflate( parent, R.layout.item_order_overview, parent, false );
		return new ProductViewHolder4( this, view );
	}

	@Override
	public void onViewRecycled( @NonNull BaseViewHolder holder )
	{
		ProductViewHolder4 productHolder = ( ProductViewHolder4 ) holder;
		// Uses the image view's context, the same one the load in onBindViewHolder was started
		// with.
		com.bumptech.glide.c_2.d( productHolder.image.getContext() ).q( productHolder.image );
	}
}
