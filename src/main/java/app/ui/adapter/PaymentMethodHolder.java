/*
 * View holder for a payment method row that carries a nested list of options. The constructor
 * binds the row views and builds an inner CheckoutOptionAdapter on a vertical list. It wires that
 * adapter's callback to this holder and the outer adapter, and makes the whole row container
 * clickable.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ClickDispatcher;
import app.briritia.briritia.R;

import com.google.android.gms.internal.measurement.o4_2;

import recycler.BaseViewHolder;
import fonts.FontUtils;
import fonts.FontWeight;

public final class PaymentMethodHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CheckoutMethodAdapter listener;
    public final ImageButton checkedIcon;
    public final TextView title;
    public final ImageView icon;
    /**
     * Inner list that shows this method's options, filled through optionAdapter.
     */
    public final RecyclerView optionsList;
    public final CheckoutOptionAdapter optionAdapter;

    public PaymentMethodHolder(CheckoutMethodAdapter checkoutMethodAdapter, View container) {
        super(container);
        this.listener = checkoutMethodAdapter;
        LinearLayout paymentMethodContainer = container.findViewById(R.id.payment_method_container);
        this.checkedIcon = container.findViewById(R.id.checked_icon);
        this.title = container.findViewById(R.id.title);
        this.icon = container.findViewById(R.id.icon);
        this.optionsList = container.findViewById(R.id.rv_options);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        this.optionAdapter = new CheckoutOptionAdapter(2);
        // RecyclerView refuses setHasStableIds once an adapter has observers, so this call must
        // come before setAdapter, which registers one.
        this.optionAdapter.setHasStableIds(true);
        this.optionsList.setAdapter(this.optionAdapter);
        // With no item animator, a change to an option rebinds its row directly instead of
        // cross-fading.
        this.optionsList.setItemAnimator(null);
        this.optionsList.setLayoutManager(new LinearLayoutManager(this.optionsList.getContext()));
        // The callback receives this holder and the outer adapter, so option events can reach the
        // method list.
        this.optionAdapter.callback = new o4_2(this, checkoutMethodAdapter, 8);
        paymentMethodContainer.setOnClickListener(new ClickDispatcher(15, this));
    }
}
