/*
 * Handles three product page buttons for ProductPageFragment4, chosen by the action code. Code 0
 * adds the chosen variant to the cart in the selected quantity, code 1 passes the selected option
 * IDs to the fragment's addToCartSelected, and any other code shares the product link. Each branch
 * does nothing while the fragment has no product. Code 0 reads the options adapter's selected IDs
 * and the fragment's selectedQuantity, then writes to the fragment's database. It then refreshes
 * the toolbar and activity badges and stores the confirmation snackbar in the fragment's
 * errorSnackbar field.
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

public final class OptionalProductAddToCartListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 adds to the cart, 1 calls addToCartSelected, and other
     * values share the link.
     */
    public final int action;
    public final ProductPageFragment4 productPageFragment4;
    public final Context context;

    public OptionalProductAddToCartListener(ProductPageFragment4 fragment, Context context, int action) {
        this.action = action;
        this.productPageFragment4 = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.productPageFragment4.product != null) {
                    // When back-in-stock notifications are on and the allOutOfStock check passes,
                    // this records a notify request and adds nothing.
                    if (AppConfigHelper.isBackInStockNotifications2() && AppUtils.allOutOfStock(this.productPageFragment4.product.getVariants(), true)) {
                        // Without notification permission it only opens the system settings.
                        // Otherwise it logs a notify_when_in_stock event with the product ID and
                        // name and shows a confirmation.
                        if (!AppUtils.areNotificationsEnabled(this.context)) {
                            AppUtils.openNotificationSettings(this.context);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", String.valueOf(this.productPageFragment4.product.getId()));
                            bundle.putString("item_name", this.productPageFragment4.product.getName());
                            AnalyticsLogger.logEvent(this.context, "notify_when_in_stock", bundle);
                            PriceFormatter.createMessage(this.context, com.bumptech.glide.e_2.f(R.string.receive_when_in_stock)).show();
                        }
                        return;
                    } else if (!this.productPageFragment4.optionsAdapter.options.isEmpty() && !this.productPageFragment4.optionsAdapter.selectedOptions.isEmpty() && !this.productPageFragment4.optionsAdapter.hasAllSelections()) {
                        PriceFormatter.createMessage(this.context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", this.productPageFragment4.optionsAdapter.getUnavailableOptions()))).show();
                        return;
                    } else {
                        ProductVariant selectedVariantOrDefault = null;

                        // A product without options or variants has no variant to check. With
                        // options, a variant is looked up only once every option has a selection.
                        if (this.productPageFragment4.product.getOptions() == null || this.productPageFragment4.product.getOptions().isEmpty() || this.productPageFragment4.product.getVariants() == null || this.productPageFragment4.product.getVariants().isEmpty()) {
                            selectedVariantOrDefault = null;
                        } else if (this.productPageFragment4.optionsAdapter.hasAllSelections()) {
                            ArrayList selectedIds = this.productPageFragment4.optionsAdapter.selectedIds;
                            selectedVariantOrDefault = this.productPageFragment4.optionsAdapter.findVariantByIds(selectedIds);
                        }

                        // A non-null message from getQuantityMessage for the chosen quantity stops
                        // the add, and that message is shown instead.
                        if (selectedVariantOrDefault != null) {
                            String message = this.productPageFragment4.getQuantityMessage(selectedVariantOrDefault, this.productPageFragment4.selectedQuantity);
                            if (message != null) {
                                PriceFormatter.createMessage(this.context, message).show();
                                return;
                            }
                        }

                        // The variant is looked up again from the selected IDs on every path that
                        // reaches here. With no match the cart row gets an empty variant ID, and
                        // addToCart receives 0.0 where it would otherwise receive the variant's
                        // getTaxRate().
                        ArrayList selectedIds2 = this.productPageFragment4.optionsAdapter.selectedIds;
                        ProductVariant variant = this.productPageFragment4.optionsAdapter.findVariantByIds(selectedIds2);
                        String variantId = variant == null ? "" : variant.getId();
                        double price = variant == null ? 0.0d : variant.getTaxRate();
                        // An existing row with the same product, variant ID and option IDs is
                        // topped up rather than duplicated. A row holding 2 plus a
                        // selectedQuantity of 3 becomes 5.
                        CartItem cartItem = this.productPageFragment4.database.findCartItem(this.productPageFragment4.product.getId(), variantId, selectedIds2);
                        if (cartItem != null) {
                            this.productPageFragment4.database.updateQuantity(this.productPageFragment4.product.getId(), variantId, selectedIds2, cartItem.getQuantity() + this.productPageFragment4.selectedQuantity, true);
                        } else {
                            this.productPageFragment4.database.addToCart(this.productPageFragment4.product, variantId, selectedIds2, this.productPageFragment4.optionsAdapter.getAvailableOptions(), price, this.productPageFragment4.selectedQuantity);
                        }
                        // Both badge sets are refreshed from the database counts after the write.
                        // The activity cast requires activityCallbacks to be a MainActivity.
                        this.productPageFragment4.toolbarController.updateBadge(this.productPageFragment4.database.getWishlistCount(), this.productPageFragment4.database.getCartCount());
                        ((MainActivity) this.productPageFragment4.activityCallbacks).updateBadgeCounts(this.productPageFragment4.database.getWishlistCount(), this.productPageFragment4.database.getCartCount());
                        // Short snackbar (-1 is LENGTH_SHORT) whose action runs
                        // OptionalProductControlsListener with code 4, which falls to its default
                        // branch and opens the cart.
                        Snackbar snackbar = SnackbarHelper.makeSnackbar(this.productPageFragment4.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_item_added_to_cart), -1);
                        snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_open),
                                new OptionalProductControlsListener(this.productPageFragment4, 4));
                        this.productPageFragment4.errorSnackbar = snackbar;
                        this.productPageFragment4.errorSnackbar.show();
                        return;
                    }
                }
                return;
            case 1:
                if (this.productPageFragment4.product != null) {
                    // The same option gate as code 0: it proceeds when there are no options,
                    // nothing is selected yet, or every option is chosen.
                    if (this.productPageFragment4.optionsAdapter.options.isEmpty() || this.productPageFragment4.optionsAdapter.selectedOptions.isEmpty() || this.productPageFragment4.optionsAdapter.hasAllSelections()) {

                        this.productPageFragment4.addToCartSelected(this.context, this.productPageFragment4.optionsAdapter.selectedIds);
                        return;
                    } else {
                        PriceFormatter.createMessage(this.context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", this.productPageFragment4.optionsAdapter.getUnavailableOptions()))).show();
                        return;
                    }
                }
                return;
            default:
                // Any other action code shares the product link, but only once a product exists.
                if (this.productPageFragment4.product != null) {
                    this.productPageFragment4.shareProductLink(this.context);
                    return;
                }
                return;
        }
    }
}
