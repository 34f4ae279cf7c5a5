/*
 * Binds one checkout option row of a CheckoutOptionAdapter to a checkbox and a label. bind(int)
 * lets the parent bind run, then fetches the CheckoutOption at that position. It renders the
 * option's name either as linked rich text or as plain text, and sets the checkbox from the
 * option's payload. Checkbox taps go to a ClickDispatcher with the code 17.
 */
package app.ui.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.briritia.briritia.R;

import text.TextFormatter;

import app.core.AppConfigHelper;

import checkout.CheckoutOption;
import checkout.OptionKey;

import fonts.FontUtils;
import fonts.FontWeight;

import app.dialogs.ClickDispatcher;

public final class OptionViewHolder extends OptionViewHolder2 {
    public static final int DEFAULT_VALUE = 0;
    public final CheckoutOptionAdapter adapter3;
    public final CheckBox optionCheckbox;
    public final TextView optionText;

    public OptionViewHolder(CheckoutOptionAdapter adapter, View view) {
        super(adapter, view);
        this.adapter3 = adapter;
        this.optionCheckbox = (CheckBox) view.findViewById(R.id.option_checkbox);
        this.optionText = (TextView) view.findViewById(R.id.option_text);
        this.optionText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.optionCheckbox.setOnClickListener(new ClickDispatcher(17, this));
    }

    @Override
    public final void bind(int position) {
        super.bind(position);
        CheckoutOption checkoutOption = (CheckoutOption) this.adapter3.items.get(position);
        // The key match ignores case, so a key that differs from OptionKey.TERMS.value() only in
        // letter case still gets the linked rendering.
        boolean isTerms = checkoutOption.getKey().equalsIgnoreCase(OptionKey.TERMS.value());
        TextView textView = this.optionText;
        if (isTerms) {
            // The terms option text contains clickable links
            textView.setText(TextFormatter.toSpanned(checkoutOption.getName()));
            textView.setLinkTextColor(AppConfigHelper.getMainColor(textView.getContext()));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(checkoutOption.getName());
        }
        // The box is ticked only when the payload is exactly "1"; a null payload, "0" or "true"
        // all leave it unticked.
        boolean checked = checkoutOption.getPayload() != null && checkoutOption.getPayload().equals("1");
        this.optionCheckbox.setChecked(checked);
    }
}
