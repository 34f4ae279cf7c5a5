/*
 * Card for FEATURED_PRODUCT_4 and FEATURED_PRODUCT_6, which ProductAdapter lays out two per row.
 * On top of the base card it adds a "price from" line for products with many prices and a brand
 * line. When a product has no brand, it checks the other products in its row so that cards side by
 * side keep the brand line's height.
 */
package app.productoption;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;

import catalog.Product2;

import java.util.ArrayList;
import java.util.Iterator;

import fonts.FontUtils;

import fonts.FontWeight;

@SuppressWarnings("UnknownNullness")
public final class PriceProductCard extends BaseProductCard {
    public final ProductAdapter productAdapter;
    public final TextView priceFromTitle;
    public final TextView brand;

    public PriceProductCard(ProductAdapter adapter, View itemView) {
        super(adapter, itemView);

        // This is the same object as the base class's adapter field, kept under a second name.
        productAdapter = adapter;
        priceFromTitle = itemView.findViewById(R.id.price_from_title);
        brand = itemView.findViewById(R.id.brand);
        priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));

        priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        brand.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
    }

    @Override
    public final void bind(int position) {
        super.bind(position);

        Product2 product = (Product2) productAdapter.items.get(position);

        priceFromTitle.setVisibility(product.isManyPrices() ? View.VISIBLE : View.GONE);

        String brandName = product.getBrand();
        if(brandName == null || brandName.trim().isEmpty()) {
            ArrayList list = productAdapter.items;
            ProductSection section = list.get(position) == null ? null : productAdapter.section;
            // In a multi-column grid, keep the brand's space if another card in the same row shows one
            if(section != null && ProductAdapter.getSpanCount(productAdapter.section) > 1) {
                ArrayList arraylist = new ArrayList();
                int n = ProductAdapter.getSpanCount(list.get(position) != null ? productAdapter.section : null);
                // Start of the row that holds this position. With n = 2, position 5 gives 5 - 1 =
                // 4, so positions 4 and 5 are checked; the a() bound keeps a short last row within
                // the item count.
                int l = position - position % n;

                for(int i = l; i < l + n && i < productAdapter.a(); i++) {
                    arraylist.add(i);
                }
                Iterator iterator = arraylist.iterator();
                boolean visibility = false;
                while(iterator.hasNext()) {
                    int intProduct = (Integer)iterator.next();
                    // Null entries, which mark the loading row, are skipped.
                    if(list.get(intProduct) != null && ((Product2)list.get(intProduct)).getBrand() != null && !((Product2)list.get(intProduct)).getBrand().trim().isEmpty()) {
                        visibility = true;
                        break;
                    }
                }

                if(visibility) {
                    // INVISIBLE keeps the empty brand's space. When no product in the row has a
                    // brand, or the section has one column, the line is removed with GONE.
                    brand.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            brand.setVisibility(View.GONE);
            return;
        } else {
            brand.setText(brandName);
            brand.setVisibility(View.VISIBLE);
        }
    }
}
