/*
 * Handles the product row buttons; the type given at construction picks the action. Type 0 lowers
 * the quantity, type 1 raises it, and any other value adds the product to the cart through the
 * adapter's listener, cast to ProductListFragment. Each branch reads the Product2 at index
 * holder.c() from adapter.items and does nothing when c() returns -1.
 */
package app.ui.adapter;

import app.ui.ProductListFragment;

import android.view.View;

import catalog.Product2;

public final class QuantityClickListener2 implements View.OnClickListener {
    public final int type;
    public final ProductViewHolder owner;

    public QuantityClickListener2(ProductViewHolder owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ProductViewHolder holder = owner;
        switch (type) {
            case 0: //minus
                if (holder.c() != -1) {
                    Product2 prod = (Product2) holder.adapter.items.get(holder.c());
                    // The quantity never drops below 1. A quantity of 2 becomes 1, but at 1 the
                    // check 0 >= 1 fails and nothing changes.
                    if (prod.getQuantity() - 1 >= 1) {
                        prod.setQuantity(prod.getQuantity() - 1);
                        String quantity = String.valueOf(prod.getQuantity());
                        holder.quantityValue.setText(quantity);
                    }
                }
                break;

            case 1: //plus
                if (holder.c() != -1) {
                    Product2 prod = (Product2) holder.adapter.items.get(holder.c());
                    prod.setQuantity(prod.getQuantity() + 1);
                    String quantity = String.valueOf(prod.getQuantity());
                    holder.quantityValue.setText(quantity);
                    // Focus and a cursor at the end let typing continue after the new number. For
                    // "12", the selection goes to index 2.
                    holder.quantityValue.requestFocus();
                    holder.quantityValue.setSelection(holder.quantityValue.getText().length());
                }
                break;

            default: // Add to shopping cart
                if (holder.c() != -1) {
                    ProductOverviewAdapter adapter = holder.adapter;
                    final Product2 prod = (Product2) adapter.items.get(holder.c());

                    // The product is added only when lastBoundId is -1 and either the adapter has
                    // a lookbook header or the product has variants that are in stock or allow
                    // backorder. For example, variants with total stock 0, no backorder and no
                    // lookbook header add nothing.
                    if (adapter.lastBoundId == -1
                            &&
                            (adapter.hasLookbookHeader
                                    ||
                                    (prod.getAllVariants() != null
                                            &&
                                            (prod.getAllVariants() == null || prod.getAllVariants().getTotalStock() > 0
                                                    || prod.getAllVariants().isBackorder())))) {
                        ((ProductListFragment) adapter.listener).addProductToCart(prod, true);
                    }
                }
                break;
        }
    }
}
