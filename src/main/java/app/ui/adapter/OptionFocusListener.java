/*
 * Focus handler for three kinds of target, chosen by the action value. Action 0 belongs to a
 * checkout option's text input: when focus leaves, it writes the typed text into the matching
 * option of the bound payment method and reports whether the option is now filled. Action 1
 * re-applies a CheckableIconDelegate's current checked state. Any other action records focus on a
 * FocusIconDelegate, refreshes it, and unchecks and collapses it when focus is lost.
 */
package app.ui.adapter;

import android.view.View;

import com.google.android.gms.internal.measurement.o4_2;

import checkout.CheckoutOption;
import checkout.PaymentMethod;
import inputicons.CheckableIconDelegate;
import inputicons.FocusIconDelegate;

public final class OptionFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final Object target;

    public OptionFocusListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                OptionInputViewHolder optionInputViewHolder = (OptionInputViewHolder) obj;
                // Text is committed only when focus is lost, not on every keystroke or on gaining
                // focus.
                if (optionInputViewHolder.getAdapterPosition() == -1 || hasFocus) {
                    return;
                }
                CheckoutOptionAdapter checkoutOptionAdapter = optionInputViewHolder.adapter5;
                if (checkoutOptionAdapter.callback == null || optionInputViewHolder.input.getText() == null) {
                    return;
                }
                o4_2 optionCallback = (o4_2) checkoutOptionAdapter.callback;
                CheckoutOption checkoutOption = (CheckoutOption) checkoutOptionAdapter.items.get(optionInputViewHolder.getAdapterPosition());
                String text = optionInputViewHolder.input.getText().toString();
                // The callback's u field must hold a PaymentMethodHolder that is still bound to a
                // row; otherwise nothing is written.
                if (((PaymentMethodHolder) optionCallback.u).getAdapterPosition() == -1) {
                    return;
                }
                PaymentMethodHolder methodHolder = (PaymentMethodHolder) optionCallback.u;
                PaymentMethod paymentMethod = (PaymentMethod) methodHolder.listener.items.get(methodHolder.getAdapterPosition());
                // The edited option is found in the method's options by indexOf, so it must be
                // present there under equals; an index of -1 would make get throw.
                CheckoutOption storedOption = (CheckoutOption) paymentMethod.getOptions().get(paymentMethod.getOptions().indexOf(checkoutOption));
                // Only the stored payload is trimmed before the comparison. A stored " 123" and a
                // typed "123" count as unchanged, so nothing is written or toggled.
                if (storedOption.getPayload() != null && storedOption.getPayload().trim().equals(text)) {
                    return;
                }
                storedOption.setPayload(text);
                PaymentMethodHolder paymentMethodHolder = (PaymentMethodHolder) optionCallback.u;
                // The option counts as chosen when the text is non-empty, so clearing the field
                // reports false.
                CheckoutMethodAdapter.onPaymentOptionToggled(paymentMethodHolder.listener, storedOption, paymentMethodHolder.getAdapterPosition(), !text.isEmpty());
                return;
            case 1:
                CheckableIconDelegate iconDelegate = (CheckableIconDelegate) obj;
                iconDelegate.setChecked(iconDelegate.isChecked());
                return;
            default:
                FocusIconDelegate focusDelegate = (FocusIconDelegate) obj;
                focusDelegate.focused = hasFocus;
                focusDelegate.refresh();
                if (hasFocus) {
                    return;
                }
                // Losing focus always unchecks and collapses the delegate; gaining focus leaves
                // both as they were.
                focusDelegate.setChecked(false);
                focusDelegate.expanded = false;
                return;
        }
    }
}
