/*
 * Abstract base for checkout-option rows: it finds the option name view and gives it the regular
 * typeface. On bind it shows the label of the item at the given position in the adapter's list.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;

import checkout.CheckoutOption;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public abstract class OptionViewHolder2 extends BaseViewHolder {
    public final TextView optionName;
    
    public final CheckoutOptionAdapter adapter;

    public OptionViewHolder2(CheckoutOptionAdapter adapter, View itemView) {
        super(itemView);
        
        this.adapter = adapter;

        optionName = itemView.findViewById(R.id.option_name);

        optionName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    }

    /**
     * index is an adapter position, and the item there must be a CheckoutOption, as in mode 2, or
     * the cast throws.
     */
    public void bind(int index) {
        CheckoutOption item = (CheckoutOption) adapter.items.get(index);

        String name = item.getLabel();

        optionName.setText(name);
    }
}
