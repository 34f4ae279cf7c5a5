/*
 * Shows a checkout option as a tappable label whose clicks go to ClickDispatcher with action 18.
 * With no payload the label shows the option name. For a date option it shows the payload as is.
 * For any other type it shows the name of the select-box value whose id equals the payload.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;
import checkout.CheckoutOption;
import form.InputType;
import catalog.OptionValue;
import fonts.FontUtils;
import fonts.FontWeight;

import java.util.Iterator;

public final class OptionLabelViewHolder extends OptionViewHolder2 {
    public static final int VIEW_TYPE_LABEL;
    public final CheckoutOptionAdapter adapter6;
    public final TextView label;

    static {
        VIEW_TYPE_LABEL = 0;
    }

    public OptionLabelViewHolder(CheckoutOptionAdapter checkoutOptionAdapter, View view) {
        super(checkoutOptionAdapter, view);
        this.adapter6 = checkoutOptionAdapter;
        this.label = (TextView) view.findViewById(R.id.option_label);
        this.label.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.label.setOnClickListener(new ClickDispatcher(18, this));
    }

    @Override
    public final void bind(int i) {
        super.bind(i);
        CheckoutOption checkoutOption = (CheckoutOption) this.adapter6.items.get(i);
        if (checkoutOption.getPayload() != null) {
            if (checkoutOption.getType() == InputType.DATE) {
                this.label.setText(checkoutOption.getPayload());
                return;
            }
            String payload = checkoutOption.getPayload();
            // If the list is null or no id matches, the label is set to null and appears blank;
            // the option name is not used as a fallback. A payload of "7" with value ids "5" and
            // "6" shows nothing.
            String str = null;
            if (checkoutOption.getSelectBoxValues() != null) {
                Iterator<OptionValue> it = checkoutOption.getSelectBoxValues().iterator();
                while (it.hasNext()) {
                    OptionValue next = it.next();
                    // Ids are compared exactly, including case; the first match wins.
                    if (next.getId().equals(payload)) {
                        str = next.getName();
                        break;
                    }
                }
            }
            this.label.setText(str);
            return;
        }
        this.label.setText(checkoutOption.getName());
    }
}
