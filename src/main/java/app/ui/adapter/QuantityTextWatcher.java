/*
 * Reacts to edits in quantity fields; only afterTextChanged acts. Type 0 serves a product list row
 * and writes the parsed number into its Product2. Any other type serves a ProductOptionsViewHolder
 * in the cart. There the CartItem quantity changes only when a selected variant resolves; the
 * quantity controls, price, stock note, fragment pricing and error text are then re-bound.
 */
package app.ui.adapter;

import app.ui.ShoppingCartFragment;

import android.text.Editable;
import android.text.TextWatcher;

import app.briritia.briritia.app.model.CartItem;

import catalog.Product2;
import catalog.ProductVariant;
import app.productoption.ProductOptionAdapter;
import f6.UrlUtils;

public final class QuantityTextWatcher implements TextWatcher {
    public final int type;
    public final k2.i1_2 owner;

    public QuantityTextWatcher(int type, k2.i1_2 owner) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void afterTextChanged(Editable str) {
        k2.i1_2 viewHolder = owner;
        switch (type) {
            case 0:
                ProductViewHolder holder = (ProductViewHolder) viewHolder;
                if (holder.c() != -1) {
                    Product2 product = (Product2) holder.adapter.items.get(holder.c());
                    // The text is trimmed before parsing. When the parse gives null, for example
                    // on an empty field, the product keeps its old quantity.
                    Integer quantity = UrlUtils.parseInteger(str.toString().trim());

                    if (quantity != null) {
                        product.setQuantity(quantity);
                    }
                }
                return;

            default:
                ProductOptionsViewHolder holder2 = (ProductOptionsViewHolder) viewHolder;
                if (holder2.c() != -1) {
                    CartAdapter parent = holder2.adapter11;
                    CartItem cartItem = (CartItem) parent.items.get(holder2.c());
                    Integer quantity = UrlUtils.parseInteger(str.toString().trim());

                    // Unparseable text ends the edit before the cart item or any view is touched.
                    if (quantity == null) {
                        return;
                    }
                    // Cart items without both options and variants are never updated from typing.
                    if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()
                            && cartItem.getVariants() != null && !cartItem.getVariants().isEmpty()) {
                        ProductVariant variant = null;

                        // The variant is searched for only once every option has a selection;
                        // otherwise it stays null and the edit is ignored.
                        if (holder2.optionsAdapter.hasAllSelections()) {
                            ProductOptionAdapter optionsAdapter = holder2.optionsAdapter;
                            variant = optionsAdapter.findVariantByIds(optionsAdapter.selectedIds);
                        }
                        if (variant != null) {
                            // The quantity is stored first, so the controls, price and stock
                            // message below read the new value.
                            cartItem.setQuantity(quantity);
                            CartAdapter.bindQuantityControls(
                                    parent, holder2.minusIcon, holder2.plusIcon,
                                    holder2.quantityValue, holder2.quantityErrorTitle,
                                    cartItem.getQuantity(), variant, false
                            );
                            CartAdapter.bindPrice(parent, holder2.price, holder2.originalPrice, cartItem, variant);
                            CartAdapter.bindStockMessage(parent, holder2.note, cartItem);
                            ((ShoppingCartFragment) parent.listener).updateCartItemPricing(cartItem, variant);
                            // The error is computed from the typed quantity against the resolved
                            // variant, then shown through bindText.
                            String qtyError = CartAdapter.getQuantityError(parent, variant, quantity);
                            CartAdapter.bindText(parent, holder2.quantityErrorTitle, qtyError);
                        }
                    }
                }
        }
    }

    /**
     * Only the final text matters, so the earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
