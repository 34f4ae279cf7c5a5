/*
 * Cart row for gift items. It reuses the CartProductViewHolder setup and adds a gift label whose
 * text comes from R.string.gift, shown in semi-bold.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

public final class GiftViewHolder2 extends CartProductViewHolder {
    public GiftViewHolder2(CartAdapter cartAdapter, View v) {
        super(cartAdapter, v);

        TextView gift = v.findViewById(R.id.gift);
        gift.setText(com.bumptech.glide.e_2.f(R.string.gift));
        gift.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    }

    /**
     * Binding adds nothing beyond the base class; the gift label is set once in the constructor.
     */
    @Override
    public void bind(int position) {
        super.bind(position);
    }
}
