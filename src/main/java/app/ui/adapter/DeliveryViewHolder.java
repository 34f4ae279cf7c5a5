/*
 * Builds one delivery-method row in a checkout method list. It finds the check icon, title,
 * subtitle and price views and gives them the regular font. It then sets up a nested vertical list
 * of options with its own CheckoutOptionAdapter, no item animator and a spacing decoration. The
 * option adapter's callback is an ActionCallback, and taps on the method container go to a
 * ClickDispatcher with code 5. Both objects receive this holder, through which they can reach the
 * outer adapter and the option adapter.
 */
package app.ui.adapter;

import app.ui.ActionCallback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import decoration.SpacingDecoration;
import app.dialogs.ClickDispatcher;
import fonts.FontUtils;
import fonts.FontWeight;

public final class DeliveryViewHolder extends recycler.BaseViewHolder {

    public static final int DEFAULT_VALUE = 0;

    public final CheckoutMethodAdapter adapter;

    public final ImageButton checkedIcon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView price;

    /**
     * Owned by this holder and created once, so each row keeps its own nested option adapter
     * across rebinds.
     */
    public final CheckoutOptionAdapter optionAdapter;

    public DeliveryViewHolder(CheckoutMethodAdapter checkoutMethodAdapter, View view) {
        super(view);
        this.adapter = checkoutMethodAdapter;
        View findViewById = view.findViewById(R.id.delivery_method_container);
        this.checkedIcon = (ImageButton) view.findViewById(R.id.checked_icon);
        this.title = (TextView) view.findViewById(R.id.title);
        this.subtitle = (TextView) view.findViewById(R.id.subtitle);
        this.price = (TextView) view.findViewById(R.id.price);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_options);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.subtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.price.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        CheckoutOptionAdapter checkoutOptionAdapter = new CheckoutOptionAdapter(1);
        this.optionAdapter = checkoutOptionAdapter;
        checkoutOptionAdapter.r(true);
        recyclerView.setAdapter(this.optionAdapter);
        // With no item animator, changes in the option list appear at once instead of animating.
        recyclerView.setItemAnimator(null);
        recyclerView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.addItemDecoration(new SpacingDecoration(recyclerView.getContext(), 0, com.bumptech.glide.f_2.c(4.0f), com.bumptech.glide.f_2.c(4.0f)));
        // The callback is set after the adapter is attached but still inside the constructor, so
        // it is in place before any option can be tapped.
        this.optionAdapter.callback = new ActionCallback(1, this);
        // Taps are taken by the method container view, not the root view, so they do not cover
        // every part of the row.
        findViewById.setOnClickListener(new ClickDispatcher(5, this));
    }
}
