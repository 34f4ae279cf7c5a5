/*
 * Recycler adapter for shopping cart rows, using one layout for regular items and another for
 * gifts, chosen by each CartItem's gift flag. Alongside the adapter callbacks it has static
 * helpers, each taking the adapter as first argument, that fill price, stock message, quantity
 * controls, error text and image URL from the items list and the app config. The variant's min and
 * max order amounts, stock and backorder flag drive both the quantity control states and
 * getQuantityError, so a change to one rule should be made in both places.
 */
package app.ui.adapter;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import app.receiver.ColorLoader;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.CartStock;
import c3.CartPageListener;
import catalog.ProductVariant;
import g3.QuantityDiscount;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import views.ViewUtils;
import format.PriceFormatter;

import java.util.Objects;

import java.util.ArrayList;

public final class CartAdapter extends BaseAdapter {
    public final r0_2 fragmentManager;
    /**
     * Assigned from the caller as is, with no copy made, and may be null, in which case
     * getItemCount reports zero.
     */
    public final ArrayList items;
    public final CartPageListener listener;

    public CartAdapter(r0_2 fragmentManager, ArrayList items, CartPageListener listener) {
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Prices come in priority order: a quantity discount matching the item's quantity, then the
     * variant's prices, then the cart item's own prices when there is no variant. The old price
     * view is filled either way, but it is hidden when that price is 0.0, or when config hides
     * original prices and the customer is not identified.
     */
    public static void bindPrice(CartAdapter adapter, TextView priceTextView, TextView oldPriceTextView, CartItem cartItem, ProductVariant variant) {
        double oldPriceRespectVat;
        double priceRespectVat;
        QuantityDiscount quantityDiscount = variant != null ? variant.getQuantityDiscountByQty(cartItem.getQuantity()) : null;

        if (quantityDiscount != null) {
            oldPriceRespectVat = quantityDiscount.getOriginalPriceRespectVat();
            priceRespectVat = quantityDiscount.getPriceRespectVat();
        } else {
            if (variant != null) {
                oldPriceRespectVat = variant.getOriginalPriceRespectVat();
                priceRespectVat = variant.getPriceRespectVat();
            } else {
                oldPriceRespectVat = cartItem.getOriginalPriceRespectVat();
                priceRespectVat = cartItem.getPriceRespectVat();
            }
        }

        boolean shouldShowOldPrice = oldPriceRespectVat != 0.0 && (!AppConfigHelper.hidesOriginalPrice() || GuestCheckoutStore.isCustomerIdentified());
        oldPriceTextView.setVisibility(shouldShowOldPrice ? 0 : 8);
        oldPriceTextView.setText(PriceFormatter.format(oldPriceRespectVat));
        priceTextView.setText(PriceFormatter.format(priceRespectVat));
    }

    public static void bindStockMessage(CartAdapter adapter, TextView stockMessageTextView, CartItem cartItem) {
        // Starts hidden so a reused view drops any earlier message; every path below that does not
        // match leaves it hidden.
        stockMessageTextView.setVisibility(8);
        CartStock cartStockType = AppConfigHelper.getCartStockMode();

        // Only CART_STOCK_3, CART_STOCK_4 and CART_STOCK_5 show messages, and the partial-stock
        // message is further limited to CART_STOCK_5.
        if (cartStockType == CartStock.CART_STOCK_3 ||
                cartStockType == CartStock.CART_STOCK_4 ||
                cartStockType == CartStock.CART_STOCK_5) {
            if (cartItem.getVariants() == null || cartItem.getVariants().isEmpty()) {
                return;
            }

            for (ProductVariant variant : cartItem.getVariants()) {
                // Variant ids are matched ignoring case. The loop stops at the first match, and no
                // message shows if nothing matches.
                if (variant.getId().equalsIgnoreCase(cartItem.getSelectedVariantId())) {
                    if (variant.getInStock() < 1 && variant.isBackorder()) {
                        stockMessageTextView.setVisibility(0);
                        stockMessageTextView.setText(com.bumptech.glide.e_2.f(R.string.cart_we_will_order_one));
                    } else if (variant.getInStock() < cartItem.getQuantity() && variant.isBackorder() && AppConfigHelper.getCartStockMode() == CartStock.CART_STOCK_5) {
                        stockMessageTextView.setVisibility(0);
                        stockMessageTextView.setText(String.format("%s " + com.bumptech.glide.e_2.f(R.string.cart_stock_value),
                                com.bumptech.glide.e_2.f(R.string.cart_we_will_order_one),
                                Integer.valueOf(variant.getInStock())));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns null when the variant is null or the quantity fits. With backorder, only the max
     * order amount caps the quantity; without it, the lower of stock and max does. Example: stock
     * 3, max 10, no backorder, quantity 4 gives min(3,10)=3<4, and the max is not exceeded, so the
     * formatted stock message with 3 is returned.
     */
    public static String getQuantityError(CartAdapter adapter, ProductVariant variant, int quantity) {
        String errorMessage = null;
        if (variant != null) {
            boolean exceedsMaxAndBackorder = variant.getMaxOrderAmount() < quantity && variant.isBackorder();
            boolean exceedsStockWithoutBackorder = Math.min(variant.getInStock(), variant.getMaxOrderAmount()) < quantity && !variant.isBackorder();

            if (exceedsMaxAndBackorder || exceedsStockWithoutBackorder) {
                // The max-amount message wins when both limits are exceeded. If stock is 0 or
                // below and the max is not exceeded, neither stock message applies and the method
                // falls through to the minimum check.
                if (variant.getMaxOrderAmount() < quantity) {
                    return String.format(com.bumptech.glide.e_2.f(R.string.max_order_amount),
                            Integer.valueOf(variant.getMaxOrderAmount()));
                } else if (variant.getInStock() == 1) {
                    return com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock);
                } else if (variant.getInStock() > 1) {
                    return String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted),
                            Integer.valueOf(variant.getInStock()));
                }
            }

            // Reached only when no message was returned above; for example, minimum 2 with
            // quantity 1 gives the formatted minimum message.
            if (variant.getMinOrderAmount() > quantity) {
                errorMessage = String.format(com.bumptech.glide.e_2.f(R.string.min_order_amount),
                        Integer.valueOf(variant.getMinOrderAmount()));
            }
        }
        return errorMessage;
    }

    /**
     * The view is hidden only for null; an empty string still leaves it visible.
     */
    public static void bindText(CartAdapter adapter, TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null ? 8 : 0);
    }

    /**
     * Form used without variant data: decrease is active only above 1, increase is always active,
     * the field is always editable, and error text is hidden.
     */
    public static void bindQuantity(CartAdapter adapter, TextView decreaseButton, TextView increaseButton, EditText quantityInput, TextView errorTextView, int quantity) {
        quantityInput.setText(String.valueOf(quantity));
        setActiveColor(decreaseButton, quantity > 1);
        setActiveColor(increaseButton, true);
        setEditable(quantityInput, true);
        errorTextView.setVisibility(8);
    }

    /**
     * Uses the selected variant's image, falling back to the small item image when that URL is
     * null or blank after trimming.
     */
    public static String getItemImageUrl(CartAdapter adapter, int position) {
        ArrayList cartItems = adapter.items;
        String selectedVariantImgUrl = ((CartItem) cartItems.get(position)).getSelectedVariantImgUrl();
        if (selectedVariantImgUrl == null || selectedVariantImgUrl.trim().isEmpty()) {
            return ((CartItem) cartItems.get(position)).getImgUrlSmall();
        }
        return selectedVariantImgUrl;
    }

    /**
     * Control states follow the same backorder rule as getQuantityError, and with no variant every
     * control is disabled. When updateText is false, the field's current text is left as is.
     */
    public static void bindQuantityControls(CartAdapter adapter, TextView decreaseButton, TextView increaseButton, EditText quantityInput, TextView errorTextView, int quantity, ProductVariant variant, boolean updateText) {
        if (updateText) {
            quantityInput.setText(String.valueOf(quantity));
        }

        if (variant == null) {
            setActiveColor(decreaseButton, false);
            setActiveColor(increaseButton, false);
            setEditable(quantityInput, false);
        } else {
            // Decrease is allowed only above the minimum order amount.
            setActiveColor(decreaseButton, quantity > variant.getMinOrderAmount());

            // Example without backorder: stock 3, max 10 and quantity 3 give min(3,10)=3, which is
            // not above 3, so increase is inactive. With backorder, max 10 being above 3 would
            // allow it.
            boolean isIncrementAllowed = (variant.getMaxOrderAmount() > quantity && variant.isBackorder()) ||
                    (Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > quantity && !variant.isBackorder());
            setActiveColor(increaseButton, isIncrementAllowed);

            // The field stays editable while either direction can still change; for example,
            // quantity 3 with minimum 1 stays editable even when increase is blocked.
            boolean isQuantityEditable = quantity > variant.getMinOrderAmount() ||
                    (variant.getMaxOrderAmount() > quantity && variant.isBackorder()) ||
                    (Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > quantity && !variant.isBackorder());
            setEditable(quantityInput, isQuantityEditable);
        }

        errorTextView.setVisibility(8);
    }

    /**
     * Active controls use the configured theme color and inactive ones use iconTintNotActive. Only
     * the color changes here; the click handling is left alone.
     */
    public static void setActiveColor(TextView textView, boolean isActive) {
        textView.setTextColor(isActive ? AppConfigHelper.getThemeColor(textView.getContext()) : ColorLoader.getColor(textView.getContext(), R.color.iconTintNotActive));
    }

    /**
     * Focus, cursor and clicks are switched together. Enabling sets input type 2
     * (InputType.TYPE_CLASS_NUMBER); disabling removes the key listener and sets input type 0
     * (TYPE_NULL), so no typed input is taken.
     */
    public static void setEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        editText.setClickable(editable);

        if (editable) {
            editText.setInputType(2);
        } else {
            editText.setKeyListener(null);
            editText.setInputType(0);
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id combines product id, selected variant, selected options and gift flag, so the
        // same product with another variant, or as a gift, gets a different id.
        return Objects.hash(
                ((CartItem) items.get(position)).getId(),
                ((CartItem) items.get(position)).getSelectedVariantId(),
                ((CartItem) items.get(position)).getSelectedOptionsIds(),
                ((CartItem) items.get(position)).isGift()
        );
    }

    @Override
    public final int getItemViewType(int position) {
        // Gift items use view type 1 and all others use 0; onCreateViewHolder and onBindViewHolder
        // branch on these same two values.
        return (((CartItem) items.get(position)).isGift()) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((ProductOptionsViewHolder) holder).bind(position);
                break;
            case 1:
                ((GiftViewHolder2) holder).bind(position);
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ProductOptionsViewHolder(this, ViewUtils.inflate(parent, R.layout.item_shopping_cart, parent, false));
            case 1:
                return new GiftViewHolder2(this, ViewUtils.inflate(parent, R.layout.item_shopping_cart_gift, parent, false));
        }
        return null;
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        // Only CartProductViewHolder holders get extra handling on recycling: their img view is
        // passed to the c_2.d(...).q call for its context.
        if (holder instanceof CartProductViewHolder) {
            CartProductViewHolder productHolder = (CartProductViewHolder) holder;
            com.bumptech.glide.c_2.d(productHolder.img.getContext()).q(productHolder.img);
        }
    }
}
