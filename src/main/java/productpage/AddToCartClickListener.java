/*
 * Click listener for a ProductPageFragment6 page whose integer mode picks one of three actions.
 * Mode 0 adds the chosen variant to the cart, or takes the back-in-stock notification path when
 * that config flag is on and AppUtils.allOutOfStock returns true for the product's variants. Mode
 * 1 checks the selection and hands it to the fragment's addToCartSelected. Any other mode shares
 * the product link. Every branch does nothing while the fragment's product is null, and the add
 * path reads and writes the fragment's options adapter, database, toolbar controller and activity,
 * so those must already be set.
 */
package productpage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;

import analytics.AnalyticsLogger;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import catalog.ProductVariant;
import com.bumptech.glide.e_2;
import helpers.SnackbarHelper;
import format.PriceFormatter;

import java.util.ArrayList;
import com.google.android.material.snackbar.Snackbar;

public final class AddToCartClickListener implements View.OnClickListener {

    /**
     * Chosen once at construction: 0 is the full add-to-cart flow, 1 is the delegated add, and any
     * other value shares the link.
     */
    public final int mode;
    public final ProductPageFragment6 owner;
    public final Context context;

    public AddToCartClickListener(ProductPageFragment6 f, Context context, int mode) {
        this.mode = mode;
        this.owner = f;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        ArrayList list;
        Bundle analyticsParams;
        switch (mode) {
            case 0:
                if (owner.product != null) {
                    // The normal add flow runs whenever the config flag is off or allOutOfStock
                    // returns false, even if some variants have no stock.
                    if (AppConfigHelper.isBackInStockNotifications2() &&
                            AppUtils.allOutOfStock(owner.product.getVariants(), true)) {
                        // With notifications off, the user is only sent to the system settings.
                        // The analytics event and the confirmation toast happen only on a tap made
                        // while notifications are enabled.
                        if (!AppUtils.areNotificationsEnabled(context)) {
                            AppUtils.openNotificationSettings(context);
                        } else {
                            analyticsParams = new Bundle();
                            analyticsParams.putString("item_id", String.valueOf(owner.product.getId()));
                            analyticsParams.putString("item_name", owner.product.getName());
                            AnalyticsLogger.logEvent(context, "notify_when_in_stock", analyticsParams);
                            PriceFormatter.makeToast(context, e_2.f(R.string.receive_when_in_stock)).show();
                        }
                    } else {
                        // Blocks only when the product has options, at least one is selected and
                        // hasAllSelections is false. With no options, or nothing selected yet, the
                        // add goes ahead. For example, with 2 options and 1 selected, the toast
                        // lists whatever getUnavailableOptions returns.
                        if (!owner.optionsAdapter.options.isEmpty() && !owner.optionsAdapter.selectedOptions.isEmpty() &&
                                !owner.optionsAdapter.hasAllSelections()) {
                            String unavSelected = TextUtils.join(", ", owner.optionsAdapter.getUnavailableOptions());
                            PriceFormatter.makeToast(context, String.format("%s: %s", e_2.f(R.string.please_select), unavSelected)).show();
                        } else {
                            double taxRate;
                            String variantId;
                            list = owner.optionsAdapter.selectedIds;
                            // If no variant matches the selected ids, variantId is "" and taxRate
                            // is 0, so the cart row is keyed on product id, an empty variant id
                            // and the selected ids.
                            ProductVariant filtered2 = owner.optionsAdapter.findVariantByIds(list);
                            if (filtered2 != null) {
                                variantId = filtered2.getId();
                            } else {
                                variantId = "";
                            }
                            if (filtered2 != null) {
                                taxRate = filtered2.getTaxRate();
                            } else {
                                taxRate = 0;
                            }
                            // Looks up a row with the same product, variant and selected ids. If
                            // one exists its quantity goes up by one (2 becomes 3); otherwise a
                            // new row is inserted with quantity 1, so repeated taps stack on a
                            // single row.
                            CartItem cartItem = owner.database.findCartItem(owner.product.getId(), variantId, list);
                            if (cartItem != null) {
                                owner.database.updateQuantity(owner.product.getId(), variantId, list, cartItem.getQuantity() + 1, true);
                            } else {
                                owner.database.addToCart(owner.product, variantId, list, owner.optionsAdapter.getAvailableOptions(), taxRate, 1);
                            }
                            // Counts are read back from the database after the write, so both the
                            // toolbar and the activity badges show the updated wishlist and cart
                            // totals.
                            owner.toolbarController.updateCounters(owner.database.getWishlistCount(), owner.database.getCartCount());
                            ((MainActivity) owner.activityCallbacks).updateBadgeCounts(owner.database.getWishlistCount(), owner.database.getCartCount());
                            // Duration -1 is Snackbar.LENGTH_SHORT. The action uses
                            // ProductActionClickListener3 mode 2, which falls to its default
                            // branch and opens the cart. A reference to the snackbar is kept in
                            // errorSnackbar.
                            Snackbar snackbar = SnackbarHelper.makeSnackbar(owner.coordinatorLayout, e_2.f(R.string.snackbar_item_added_to_cart), -1);
                            snackbar.setAction(e_2.f(R.string.snackbar_open), new ProductActionClickListener3(owner,  2));
                            owner.errorSnackbar = snackbar;
                            snackbar.show();
                        }
                    }
                }
                break;
            case 1:
                if (owner.product != null) {
                    if (!owner.optionsAdapter.options.isEmpty() && !owner.optionsAdapter.selectedOptions.isEmpty() &&
                            !owner.optionsAdapter.hasAllSelections()) {
                        String unavSelected = TextUtils.join(", ", owner.optionsAdapter.getUnavailableOptions());
                        PriceFormatter.makeToast(context, String.format("%s: %s", e_2.f(R.string.please_select), unavSelected)).show();
                    } else {
                        // Same selection check as mode 0, but the database write is left to the
                        // fragment's addToCartSelected.
                        list = owner.optionsAdapter.selectedIds;
                        owner.addToCartSelected(context, list);
                    }
                }
                break;
            default:
                // Sharing needs a loaded product; otherwise the tap is ignored.
                if (owner.product != null) {
                    owner.shareProductLink(context);
                }
                break;
        }
    }
}
