/*
 * Binds one free-text checkout option to an edit text and resets the field fully on each bind,
 * because holders are reused. A focus-loss listener (OptionFocusListener action 0) commits the
 * typed text, and the done key goes to ActionCallback action 2.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.ActionCallback;
import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeEdittextFocus;
import checkout.CheckoutOption;
import checkout.OptionKey;
import fonts.FontUtils;
import fonts.FontWeight;

public final class OptionInputViewHolder extends OptionViewHolder2 {
    public static final int VIEW_TYPE_INPUT;
    public final CheckoutOptionAdapter adapter5;
    public final ApptonizeEdittextFocus input;
    private final int defaultInputType;

    static {
        VIEW_TYPE_INPUT = 0;
    }

    public OptionInputViewHolder(CheckoutOptionAdapter checkoutOptionAdapter, View view) {
        super(checkoutOptionAdapter, view);
        this.adapter5 = checkoutOptionAdapter;
        this.input = (ApptonizeEdittextFocus) view.findViewById(R.id.option_input);
        this.input.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // Captured before any bind changes it, so a holder reused after showing a phone option can
        // restore the layout's own input type.
        this.defaultInputType = this.input.getInputType();
        this.input.setOnFocusChangeListener(new OptionFocusListener(0, this));
        this.input.setOnDoneButtonListener(new ActionCallback(2, this));
    }

    @Override
    public final void bind(int i) {
        super.bind(i);
        CheckoutOption checkoutOption = (CheckoutOption) this.adapter5.items.get(i);
        // The key is compared ignoring case; the phone option gets the phone input type and
        // every other option gets the layout's original input type back.
        if (checkoutOption.getKey().equalsIgnoreCase(OptionKey.PHONE.value())) {
            // 3 is InputType.TYPE_CLASS_PHONE, which brings up the phone keypad.
            this.input.setInputType(3);
        } else {
            this.input.setInputType(this.defaultInputType);
        }
        // Text and hint are cleared first so a reused holder never keeps the previous row's
        // values. A non-null payload, even an empty one, is shown as text with no hint; only a
        // null payload shows the name as hint.
        this.input.setText("");
        this.input.setHint("");
        if (checkoutOption.getPayload() != null) {
            this.input.setText(checkoutOption.getPayload());
        } else {
            this.input.setHint(checkoutOption.getName());
        }
    }
}
