/*
 * Card that ProductAdapter uses for FEATURED_PRODUCT_8; it matches BaseProductCard except that the
 * title is switched to semi-bold after the base constructor sets it to regular.
 */
package app.productoption;

import android.view.View;

import fonts.FontUtils;

import fonts.FontWeight;

public final class FeaturedProductCard extends BaseProductCard {
    public FeaturedProductCard(ProductAdapter adapter, View itemView) {
        super(adapter, itemView);
        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    }

    @Override
    public final void bind(int position) {
        super.bind(position);
    }
}
