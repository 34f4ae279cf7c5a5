/*
 * Row holder for a VAT line: it finds the title and value text views, sets the title in the
 * regular typeface and the value in semi-bold, and keeps the creating VatAdapter as owner.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public final class VatViewHolder extends BaseViewHolder {

    public final TextView vatTitle;
    public final TextView vatValue;
    public final VatAdapter owner;

    public VatViewHolder(VatAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.owner = adapter;
        vatTitle = itemView.findViewById(R.id.vat_title);
        vatValue = itemView.findViewById(R.id.vat_value);


        vatTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        vatValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    }
}
