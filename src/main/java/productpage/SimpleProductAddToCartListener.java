/*
 * Handles three buttons for ProductPageFragment3, chosen by the action code. Code 0 follows the
 * same gates as the ProductPageFragment4 add path, but it adds one unit per tap and checks no
 * quantity message. Code 1 hands the selected option IDs to the fragment's addToCartSelected, and
 * other codes share the product link. Each branch does nothing without a product. The add path
 * refreshes the toolbar and activity badges and shows a snackbar wired to
 * SimpleProductControlsListener.
 */
package productpage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;

import app.core.AppConfigHelper;
import app.data.AppUtils;

import helpers.SnackbarHelper;

import catalog.ProductVariant;

import format.PriceFormatter;

import analytics.AnalyticsLogger;

import java.util.ArrayList;
import com.google.android.material.snackbar.Snackbar;

public final class SimpleProductAddToCartListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 adds one unit, 1 calls addToCartSelected, and any other value shares
     * the link.
     */
    public final int action;
    public final ProductPageFragment3 fragment;
    public final Context context;

    public SimpleProductAddToCartListener(ProductPageFragment3 fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (fragment.product != null) {
                    // When back-in-stock notifications are enabled and the allOutOfStock check
                    // passes, this button records a notify request instead of adding anything to
                    // the cart.
                    if (AppConfigHelper.isBackInStockNotifications2() && AppUtils.allOutOfStock(fragment.product.getVariants(), true)) {
                        // Without notification permission it opens the system settings. Otherwise
                        // it logs notify_when_in_stock with the product ID and name and shows a
                        // confirmation.
                        if (!AppUtils.areNotificationsEnabled(context)) {
                            AppUtils.openNotificationSettings(context);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", String.valueOf(fragment.product.getId()));
                            bundle.putString("item_name", fragment.product.getName());
                            AnalyticsLogger.logEvent(context, "notify_when_in_stock", bundle);
                            PriceFormatter.createMessage(context, com.bumptech.glide.e_2.f(R.string.receive_when_in_stock)).show();
                        }
                    } else if (!fragment.optionsAdapter.options.isEmpty() && !fragment.optionsAdapter.selectedOptions.isEmpty() && !fragment.optionsAdapter.hasAllSelections()) {
                        PriceFormatter.createMessage(context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", fragment.optionsAdapter.getUnavailableOptions()))).show();
                    } else {
                        // Determine the selected variant (none when no options are chosen)
                        ArrayList selectedIds = fragment.optionsAdapter.selectedIds;
                        ProductVariant variant = fragment.optionsAdapter.findVariantByIds(selectedIds);
                        // With no matching variant, the row gets an empty variant ID and a tax
                        // rate of 0.0.
                        String variantId = variant == null ? "" : variant.getId();
                        double taxRate = variant == null ? 0.0d : variant.getTaxRate();

                        // Add to cart or raise the quantity of the existing cart item
                        CartItem existingItem = fragment.database.findCartItem(fragment.product.getId(), variantId, selectedIds);
                        if (existingItem != null) {
                            // Each tap adds exactly one unit: a row holding 2 becomes 3, and a new
                            // row starts at 1.
                            fragment.database.updateQuantity(fragment.product.getId(), variantId, selectedIds, existingItem.getQuantity() + 1, true);
                        } else {
                            fragment.database.addToCart(fragment.product, variantId, selectedIds, fragment.optionsAdapter.getAvailableOptions(), taxRate, 1);
                        }

                        fragment.toolbarController.updateBadge(fragment.database.getWishlistCount(), fragment.database.getCartCount());
                        ((MainActivity) fragment.activityCallbacks).updateBadgeCounts(fragment.database.getWishlistCount(), fragment.database.getCartCount());

                        // The snackbar uses -1, which is LENGTH_SHORT. Its action runs
                        // SimpleProductControlsListener code 2, whose default branch opens the
                        // cart.
                        Snackbar snackbar = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_item_added_to_cart), -1);
                        snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_open),
                                new SimpleProductControlsListener(fragment, 2));
                        fragment.errorSnackbar = snackbar;
                        snackbar.show();
                    }
                }
                return;
            case 1:
                if (fragment.product != null) {
                    // The same partial-selection gate as code 0 runs before the selected IDs are
                    // passed to addToCartSelected.
                    if (!fragment.optionsAdapter.options.isEmpty() && !fragment.optionsAdapter.selectedOptions.isEmpty() && !fragment.optionsAdapter.hasAllSelections()) {
                        PriceFormatter.createMessage(context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", fragment.optionsAdapter.getUnavailableOptions()))).show();
                    } else {
                        fragment.addToCartSelected(context, fragment.optionsAdapter.selectedIds);
                    }
                }
                return;
            default:
                // Other codes share the product link, but only once a product exists.
                if (fragment.product != null) {
                    fragment.shareProductLink(context);
                }
                return;
        }
    }
}
