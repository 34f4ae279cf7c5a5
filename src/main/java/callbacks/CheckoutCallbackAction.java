package callbacks;

import app.briritia.briritia.app.model.CartItem;
import app.data.AppUtils;
import app.ui.ShoppingCartFragment;
import app.ui.adapter.CartAdapter;
import app.ui.adapter.ProductOptionsViewHolder;

import catalog.ProductVariant;

import productpage.ProductPageView;

import java.util.ArrayList;

/**
 * A small holder of two references, told apart by kind:
 * 8 - a cart row (fragment: the ProductOptionsViewHolder, context: its CartItem) whose option
 *     choices move the cart line to the chosen variant;
 * 9 - an order being submitted (fragment: the OrderDetailsFragment, context: the Context);
 * 10 - a description page opened from a product page (fragment: the product page, context: the
 *      DescriptionFragment).
 */
public final class CheckoutCallbackAction implements ProductPageView {

    public final int kind;
    public final Object fragment;
    public final Object context;

    public CheckoutCallbackAction(Object fragment, Object context, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onVariantSelected(ProductVariant variant, boolean clicked) {
        if (kind != 8) {
            return;
        }
        ProductOptionsViewHolder holder = (ProductOptionsViewHolder) fragment;
        CartItem item = (CartItem) context;
        CartAdapter.bindPrice(holder.adapter11, holder.price, holder.originalPrice, item, variant);
        CartAdapter.bindQuantityControls(holder.adapter11, holder.minusIcon, holder.plusIcon, holder.quantityValue,
                holder.quantityErrorTitle, item.getQuantity(), variant, true);
        CartAdapter.bindText(holder.adapter11, holder.quantityErrorTitle,
                CartAdapter.getQuantityError(holder.adapter11, variant, item.getQuantity()));
    }

    @Override
    public final void onOptionsChanged(ProductVariant variant, String oldVariantId, String newVariantId, ArrayList oldIds,
                                       ArrayList selectedIds, ArrayList availableIds, boolean clicked) {
        if (kind == 8) {
            moveCartLine(variant, oldVariantId, newVariantId, oldIds, selectedIds);
        }
    }

    @Override
    public final void onSelectionReset(String oldVariantId, String newVariantId, ArrayList oldIds, ArrayList selectedIds,
                                       ArrayList availableIds) {
        if (kind == 8) {
            moveCartLine(null, oldVariantId, newVariantId, oldIds, selectedIds);
        }
    }

    /**
     * The cart line is stored under its variant id and option ids, so the old ones find it. The
     * item then takes the new ones, and its prices and the totals follow the new variant.
     */
    private void moveCartLine(ProductVariant variant, String oldVariantId, String newVariantId, ArrayList oldIds,
                              ArrayList selectedIds) {
        ProductOptionsViewHolder holder = (ProductOptionsViewHolder) fragment;
        CartItem item = (CartItem) context;
        ShoppingCartFragment cart = (ShoppingCartFragment) holder.adapter11.listener;
        ArrayList<String> newIds = new ArrayList<>(selectedIds);
        ArrayList titles = AppUtils.findMatchingNames(item.getOptions(), newIds);
        cart.cartDatabase.updateVariant(item.getId(), oldVariantId, newVariantId, oldIds, newIds, titles, item.getQuantity(), false);
        item.setSelectedVariantId(newVariantId);
        item.setSelectedOptionsIds(newIds);
        CartAdapter.bindPrice(holder.adapter11, holder.price, holder.originalPrice, item, variant);
        CartAdapter.bindStockMessage(holder.adapter11, holder.note, item);
        cart.updateCartItemPricing(item, variant);
    }
}
