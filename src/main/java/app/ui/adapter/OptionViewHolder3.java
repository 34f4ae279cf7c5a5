/*
 * Row holder for a checkout option: it finds the option name and label views, sets both to the
 * regular typeface, and sends label clicks to a ClickDispatcher built with code 7 and this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public final class OptionViewHolder3 extends BaseViewHolder {


    public final TextView optionLabel;
    public final TextView optionName;

    public final CheckoutOptionAdapter owner;

    public OptionViewHolder3(CheckoutOptionAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.owner = adapter;
        optionName = itemView.findViewById(R.id.option_name);
        optionLabel = itemView.findViewById(R.id.option_label);

        optionName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        optionLabel.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Only the label is clickable; the name view gets no listener.
        optionLabel.setOnClickListener(new ClickDispatcher(7, this));
    }

    public static final int DEFAULT_FLAG = 0;

}
