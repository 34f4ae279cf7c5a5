/*
 * Holds the name and value text views of one specification row; the name uses the regular font and
 * the value the semi-bold font, so the value stands out.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import fonts.FontUtils;
import fonts.FontWeight;
import app.briritia.briritia.R;

public final class SpecificationViewHolder extends recycler.BaseViewHolder {

    public final TextView nameTitle;
    public final TextView valueTitle;

    /**
     * SpecificationAdapter.i reads the entry through this reference during binding.
     */
    public final SpecificationAdapter adapter;

    public SpecificationViewHolder(SpecificationAdapter specificationAdapter, View view) {
        super(view);
        this.adapter = specificationAdapter;
        this.nameTitle = (TextView) view.findViewById(R.id.name_title);
        this.valueTitle = (TextView) view.findViewById(R.id.value_title);
        this.nameTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.valueTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    }
}
