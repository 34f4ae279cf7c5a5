/*
 * Lists VAT lines as a RecyclerView backed by a TaxAmount list fixed at construction.
 * onCreateViewHolder inflates item_vat_value into a VatViewHolder. onBindViewHolder writes the
 * rate as a whole percentage with the vat_cart label and the formatted tax amount.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import format.PriceFormatter;
import app.briritia.briritia.R;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import views.ViewUtils;

import java.util.Objects;

import java.util.ArrayList;

public final class VatAdapter extends BaseAdapter
{
	public final ArrayList<TaxAmount> items;

	public VatAdapter( final ArrayList<TaxAmount> items )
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
		// The id is built only from rate and amount, so two lines with the same rate and amount
		// get the same id.
		return Objects.hash( items.get( position ).getTaxRate(),
						  items.get( position ).getTaxAmount() );
	}

	@Override
	public void onBindViewHolder( @NonNull BaseViewHolder holder, int position )
	{
		VatViewHolder vatHolder = ( VatViewHolder ) holder;

		TaxAmount item = vatHolder.owner.items.get( position );

		// The rate is multiplied by 100 and cast to int, which cuts off any fraction. A rate of
		// 0.2 becomes 20, followed by "%" and the vat_cart text.
		String vatTitle = String.format( PriceFormatter.getLocale(),
				"%d%% %s",
				( int ) ( item.getTaxRate() * 100.0 ),  com.bumptech.glide.e_2.f( R.string.vat_cart ) );
		vatHolder.vatTitle.setText( vatTitle );

		String vatValue = PriceFormatter.formatPrice( item.getTaxAmount() );
		vatHolder.vatValue.setText( vatValue );
	}

	@Override
	public @NonNull BaseViewHolder onCreateViewHolder( @NonNull RecyclerView parent, int viewType )
	{
		View view = ViewUtils.inflate( parent, R.layout.item_vat_value, parent, false );
		return new VatViewHolder( this, view );
	}
}
