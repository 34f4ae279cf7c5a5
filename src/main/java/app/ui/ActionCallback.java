package app.ui;

import android.os.Bundle;

import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.widget.apptonize.ApptonizeEdittextFocus;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;
import app.checkout.BannerConfig;
import app.clicks.HorizontalListViewHolder;
import app.clicks.PagerHolder;
import app.ui.adapter.CheckoutMethodAdapter;
import app.ui.adapter.OptionInputViewHolder;
import app.ui.adapter.PaymentMethodHolder;

import checkout.CheckoutOption;
import checkout.PaymentMethod;

import com.google.android.gms.internal.measurement.o4_2;

import filters.BrandFilterHost;

/**
 * A callback of the app's lists and widgets; type says whose and what it does.
 * 1 the option list of a delivery method (its holder is target), 2 the done button of a payment
 * option's text input, 3 and 4 the children of a horizontal or paged home row (the block is
 * opened like any home block), 5 the rating bar of the review form, 7 to 11 the like button of a
 * product page's top bar (MenuClickListener toggles the product of target).
 */
public final class ActionCallback implements BannerConfig, ApptonizeEdittextFocus.OnDoneButtonListener,
        ApptonizeRatingBar.OnRatingChangeListener {

    public final int type;
    public final Object target;

    public ActionCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /** Types 3 and 4: a child of the row was tapped. */
    public final void onItemClick(ContentBlock block) {
        if (type == 3) {
            ((HomeFragment) ((HorizontalListViewHolder) target).adapter.listener).onContentBlockClick(block);
        } else {
            ((HomeFragment) ((PagerHolder) target).item.listener).onContentBlockClick(block);
        }
    }

    /** Type 2: the text of the payment option is stored, as when the input loses focus. */
    @Override
    public final void onDoneButton() {
        OptionInputViewHolder holder = (OptionInputViewHolder) target;
        if (holder.getAdapterPosition() == -1 || holder.input.getText() == null
                || holder.adapter5.callback == null) {
            return;
        }
        PaymentMethodHolder methodHolder = (PaymentMethodHolder) ((o4_2) holder.adapter5.callback).u;
        if (methodHolder.getAdapterPosition() == -1) {
            return;
        }
        CheckoutOption option = (CheckoutOption) holder.adapter5.items.get(holder.getAdapterPosition());
        PaymentMethod method = (PaymentMethod) methodHolder.listener.items.get(methodHolder.getAdapterPosition());
        CheckoutOption stored = (CheckoutOption) method.getOptions().get(method.getOptions().indexOf(option));
        String text = holder.input.getText().toString();
        if (stored.getPayload() != null && stored.getPayload().trim().equals(text)) {
            return;
        }
        stored.setPayload(text);
        CheckoutMethodAdapter.onPaymentOptionToggled(methodHolder.listener, stored, methodHolder.getAdapterPosition(), !text.isEmpty());
    }

    /** Type 5: the review form keeps the chosen score. */
    @Override
    public final void onRatingChange(ApptonizeRatingBar ratingBar, float rating) {
        ((AddReviewFragment) target).rating = rating;
    }

    /** No committed keyboard content (images, GIFs) is taken: the editor handles it itself. */
    public final boolean onCommitContent(BrandFilterHost source, int flags, Bundle options) {
        return false;
    }
}
