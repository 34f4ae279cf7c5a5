/*
 * Handles taps on a cart row's minus and plus views, changing the CartItem's quantity in place and
 * rebinding the row's quantity, price and stock note through CartAdapter's static helpers. The
 * minus path decrements simple items only while the result stays at 1 or more. Items with options
 * and variants change only when every option is selected and the matching variant's limits allow
 * it. After each accepted change the adapter's listener is cast to ShoppingCartFragment and given
 * updateCartItemPricing, so that listener must be of that type.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.app.model.CartItem;

import catalog.ProductVariant;

import app.ui.ShoppingCartFragment;

/**
 * A unified click listener for quantity controls (plus/minus buttons).
 * It calculates the new quantity and, if a valid change occurred,
 * updates the UI via the adapter's binding methods and notifies the cart listener.
 */
public final class QuantityButtonListener implements View.OnClickListener {
    /**
     * 0 means decrement; any other value, not just 1, takes the increment path.
     */
    public final int action;
    public final ProductOptionsViewHolder holder;

    public QuantityButtonListener(ProductOptionsViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // A detached holder reports NO_POSITION, and indexing items with it would fail, so the tap
        // is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // --- Get required data from holder ---
        CartAdapter adapter = holder.adapter11;
        CartItem item = (CartItem) adapter.items.get(holder.getAdapterPosition());
        String qrderror;

        // Both lists must be non-null and non-empty; a product with options but no variants is
        // handled as simple.
        boolean hasOptionsOrVariants = item.getOptions() != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty();
        int newQuantity; // To store the calculated new quantity
        ProductVariant selectedVariant = null;

        if (action == 0) {
            newQuantity = item.getQuantity() - 1;
            // Example: a simple item at quantity 3 drops to 2; at quantity 1 the new value 0 fails
            // this test and the tap goes to the variant branch below instead.
            if (!hasOptionsOrVariants && newQuantity >= 1) {
                item.setQuantity(newQuantity);
                CartAdapter.bindQuantity(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue, holder.quantityErrorTitle, item.getQuantity());
                // Bind dynamic price
                CartAdapter.bindPrice(holder.adapter11, holder.price, holder.originalPrice, item, selectedVariant);
                // Bind stock message
                CartAdapter.bindStockMessage(holder.adapter11, holder.note, item);
                // Notify fragment to update data model
                ((ShoppingCartFragment) holder.adapter11.listener).updateCartItemPricing(item, selectedVariant);
            } else {
                if (holder.optionsAdapter.hasAllSelections()) {
                    selectedVariant = holder.optionsAdapter.findVariantByIds(holder.optionsAdapter.selectedIds);
                }
                // Without a fully matched variant the quantity is left as it is and the controls
                // are only redrawn for it.
                if (selectedVariant == null) {
                    CartAdapter.bindQuantityControls(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue, holder.quantityErrorTitle, item.getQuantity(), selectedVariant, true);
                } else {
                    // The error text is worked out for one below the current quantity before any
                    // change, so it is shown even when the decrement is refused.
                    qrderror = CartAdapter.getQuantityError(holder.adapter11, selectedVariant, item.getQuantity() - 1);
                    // Example: minimum order 2 and quantity 3 gives 2 < 3, so the quantity becomes
                    // 2; a second tap tests 2 < 2, fails and leaves it at 2.
                    if (selectedVariant.getMinOrderAmount() < item.getQuantity()) {
                        item.setQuantity(item.getQuantity() - 1);

                        CartAdapter.bindQuantityControls(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue, holder.quantityErrorTitle, item.getQuantity(), selectedVariant, true);
                        CartAdapter.bindPrice(holder.adapter11, holder.price, holder.originalPrice, item, selectedVariant);
                        CartAdapter.bindStockMessage(holder.adapter11, holder.note, item);
                        ((ShoppingCartFragment) holder.adapter11.listener).updateCartItemPricing(item, selectedVariant);
                    }
                    CartAdapter.bindText(holder.adapter11, holder.quantityErrorTitle, qrderror);
                }
            }
        } else {
            // For simple items nothing in this listener caps the increase.
            newQuantity = item.getQuantity() + 1;

            // Case 1: Item has no options/variants
            if (!hasOptionsOrVariants) {
                // --- Simple Product Logic ---
                item.setQuantity(newQuantity);
                CartAdapter.bindQuantity(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue, holder.quantityErrorTitle, item.getQuantity());
                // Focusing the field and moving the cursor to its end leaves it ready for typing
                // after the tap.
                holder.quantityValue.requestFocus();
                holder.quantityValue.setSelection(holder.quantityValue.getText().length()); // Move cursor to end
                // Bind dynamic price
                CartAdapter.bindPrice(holder.adapter11, holder.price, holder.originalPrice, item, selectedVariant);
                // Bind stock message
                CartAdapter.bindStockMessage(holder.adapter11, holder.note, item);
                // Notify fragment to update data model
                ((ShoppingCartFragment) holder.adapter11.listener).updateCartItemPricing(item, selectedVariant);

            } else {

                // --- Product with Options Logic ---
                if (holder.optionsAdapter.hasAllSelections()) {
                    selectedVariant = holder.optionsAdapter.findVariantByIds(holder.optionsAdapter.selectedIds);
                }
                if (selectedVariant == null) {
                    CartAdapter.bindQuantityControls(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue, holder.quantityErrorTitle, item.getQuantity(), selectedVariant, true);
                } else {
                    qrderror = CartAdapter.getQuantityError(holder.adapter11, selectedVariant, item.getQuantity() + 1);
                    // A backordered variant is limited only by its max order amount; otherwise the
                    // limit is the smaller of stock and max order amount. Example: stock 5, max
                    // 10, no backorder, quantity 4 gives min 5 > 4, so the quantity becomes 5.
                    if ((selectedVariant.getMaxOrderAmount() > item.getQuantity() && selectedVariant.isBackorder()) || (Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) > item.getQuantity() && !selectedVariant.isBackorder())) {
                        item.setQuantity(item.getQuantity() + 1);

                        CartAdapter.bindQuantityControls(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue, holder.quantityErrorTitle, item.getQuantity(), selectedVariant, true);
                        // The same test on the new quantity decides focus: at 5 it gives 5 > 5,
                        // false, so the field is focused only while another increment would still
                        // be accepted.
                        if ((selectedVariant.getMaxOrderAmount() > item.getQuantity() && selectedVariant.isBackorder()) || (Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) > item.getQuantity() && !selectedVariant.isBackorder())) {
                            holder.quantityValue.requestFocus();
                            holder.quantityValue.setSelection(holder.quantityValue.getText().length()); // Move cursor to end
                        }
                        CartAdapter.bindPrice(holder.adapter11, holder.price, holder.originalPrice, item, selectedVariant);
                        CartAdapter.bindStockMessage(holder.adapter11, holder.note, item);
                        ((ShoppingCartFragment) holder.adapter11.listener).updateCartItemPricing(item, selectedVariant);
                    }
                    // Runs whether or not the increment was accepted, so reaching the limit still
                    // shows the message computed for quantity plus one.
                    CartAdapter.bindText(holder.adapter11, holder.quantityErrorTitle, qrderror);
                }
            }

        }

    }
}
