/*
 * Handles a product page button according to action: 0 adds the current product and option
 * selection to the cart, or asks for a back-in-stock alert instead, 1 checks the option selection
 * and hands the selected ids to fragment.addToCartSelected, and any other value shares the product
 * link. Every branch reads its state from the fragment: product, optionsAdapter with its
 * selection, selectedQuantity and the database that stores cart lines. After a cart write, the
 * toolbar and the MainActivity badges are refreshed from the database counts, and a snackbar
 * offers to open the cart. Each action does nothing while fragment.product is null.
 */
package productpage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import analytics.AnalyticsLogger;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;

import catalog.Product;
import catalog.ProductVariant;

import app.core.AppConfigHelper;

import app.data.AppUtils;

import helpers.SnackbarHelper;

import format.PriceFormatter;

import app.productoption.ProductOptionAdapter;

import com.google.android.material.snackbar.Snackbar;

import app.checkout.BadgeCounter;

import java.util.ArrayList;

public final class CartClickListener implements View.OnClickListener {
    /**
     * Chooses what onClick does; every value other than 0 and 1 shares the product link.
     */
    public final int action;
    public final ProductPageFragment fragment;
    /**
     * Used for toasts, the notification check, analytics logging and the fragment calls that take
     * a context.
     */
    public final Context context;

    public CartClickListener(ProductPageFragment productPageFragment, Context context, int action) {
        this.action = action;
        this.fragment = productPageFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        String quantityErrorMessage;
        switch (this.action) {
            case 0: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                Product product = this.fragment.product;
                if (product != null) {
                    // When the feature is on and allOutOfStock(variants, true) holds, the button
                    // registers interest in the product instead of adding it to the cart.
                    if (AppConfigHelper.isBackInStockNotifications2() && AppUtils.allOutOfStock(product.getVariants(), true)) {
                        // With notifications turned off, the settings screen is opened and nothing
                        // is logged, so the user has to tap again after enabling them.
                        if (!AppUtils.areNotificationsEnabled(this.context)) {
                            AppUtils.openNotificationSettings(this.context);
                            return;
                        }
                        // This path only logs the "notify_when_in_stock" event with the product id
                        // as text and its name, then shows a toast; the cart is not touched.
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", String.valueOf(product.getId()));
                        bundle.putString("item_name", product.getName());
                        AnalyticsLogger.logEvent(this.context, "notify_when_in_stock", bundle);
                        PriceFormatter.makeToast(this.context, com.bumptech.glide.e_2.f(R.string.receive_when_in_stock)).show();
                        return;
                    }
                    // Refuses the add when the product has options and some but not all of them
                    // are selected; when none is selected at all, this guard lets the tap through.
                    // The toast joins what getUnavailableOptions returns with commas.
                    if (!this.fragment.optionsAdapter.options.isEmpty() && !this.fragment.optionsAdapter.selectedOptions.isEmpty() && !this.fragment.optionsAdapter.hasAllSelections()) {
                        PriceFormatter.makeToast(this.context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", this.fragment.optionsAdapter.getUnavailableOptions()))).show();
                        return;
                    }
                    ProductVariant productVariant = null;
                    // The quantity bound is checked only for products with both options and
                    // variants, and only when a complete selection resolves to a variant; with no
                    // match the add goes on unchecked.
                    if ((product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty()) == false) {
                        if (this.fragment.optionsAdapter.hasAllSelections()) {
                            ProductOptionAdapter productOptionAdapter = this.fragment.optionsAdapter;
                            productVariant = productOptionAdapter.findVariantByIds(productOptionAdapter.selectedIds);
                        }
                        if (productVariant != null && (quantityErrorMessage = this.fragment.getQuantityErrorMessage(productVariant, this.fragment.selectedQuantity)) != null) {
                            PriceFormatter.makeToast(this.context, quantityErrorMessage).show();
                            return;
                        }
                    }
                    ProductOptionAdapter productOptionAdapter2 = this.fragment.optionsAdapter;
                    ArrayList arrayList = productOptionAdapter2.selectedIds;
                    // The variant is resolved again for every product; when none matches, the cart
                    // line gets variant id "" and tax rate 0.0.
                    ProductVariant findVariantByIds = productOptionAdapter2.findVariantByIds(arrayList);
                    String variantId = findVariantByIds == null ? "" : findVariantByIds.getId();
                    double taxRate = findVariantByIds == null ? 0.0d : findVariantByIds.getTaxRate();
                    // An existing line for the same product, variant id and selected ids is
                    // increased rather than duplicated, e.g. 2 already in the cart plus a
                    // selectedQuantity of 3 writes 5.
                    CartItem cartItem = this.fragment.database.findCartItem(product.getId(), variantId, arrayList);
                    if (cartItem != null) {
                        BadgeCounter badgeCounter = this.fragment.database;
                        long productId = product.getId();
                        int quantity = cartItem.getQuantity();
                        ProductPageFragment productPageFragment = this.fragment;
                        badgeCounter.updateQuantity(productId, variantId, arrayList, quantity + productPageFragment.selectedQuantity, true);
                    } else {
                        BadgeCounter badgeCounter2 = this.fragment.database;
                        Product product2 = this.fragment.product;
                        ProductPageFragment productPageFragment2 = this.fragment;
                        // A new line stores the available options, the variant's tax rate and the
                        // selected quantity.
                        badgeCounter2.addToCart(product2, variantId, arrayList, productPageFragment2.optionsAdapter.getAvailableOptions(), taxRate, productPageFragment2.selectedQuantity);
                    }
                    // Counts are read after the write so the toolbar and the activity badges both
                    // show the new cart size; the cast requires activityCallbacks to be a
                    // MainActivity.
                    this.fragment.toolbarController.updateCounters(this.fragment.database.getWishlistCount(), this.fragment.database.getCartCount());
                    MainActivity mainActivity = (MainActivity) this.fragment.activityCallbacks;
                    mainActivity.updateBadgeCounts(this.fragment.database.getWishlistCount(), this.fragment.database.getCartCount());
                    ProductPageFragment productPageFragment3 = this.fragment;
                    View rootView = productPageFragment3.coordinatorLayout;
                    String addedMessage = com.bumptech.glide.e_2.f(R.string.snackbar_item_added_to_cart);
                    // -1 is Snackbar.LENGTH_SHORT; the action builds ProductActionClickListener
                    // with 4, which reaches its default branch and opens the cart, and the
                    // snackbar is kept in fragment.errorSnackbar.
                    Snackbar snackbar = SnackbarHelper.makeSnackbar(rootView, addedMessage, -1);
                    snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_open), new ProductActionClickListener(this.fragment, 4));
                    productPageFragment3.errorSnackbar = snackbar;
                    snackbar.show();
                    return;
                }
                return;
            }
            case 1: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                if (this.fragment.product != null) {
                    // Same partial-selection guard as action 0, but no back-in-stock or quantity
                    // check runs before addToCartSelected.
                    if (!this.fragment.optionsAdapter.options.isEmpty() && !this.fragment.optionsAdapter.selectedOptions.isEmpty() && !this.fragment.optionsAdapter.hasAllSelections()) {
                        PriceFormatter.makeToast(this.context, String.format("%s: %s", com.bumptech.glide.e_2.f(R.string.please_select), TextUtils.join(", ", this.fragment.optionsAdapter.getUnavailableOptions()))).show();
                        return;
                    } else {
                        this.fragment.addToCartSelected(this.context, this.fragment.optionsAdapter.selectedIds);
                        return;
                    }
                }
                return;
            }
            default: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                if (this.fragment.product != null) {
                    this.fragment.shareProductLink(this.context);
                    return;
                }
                return;
            }
        }
    }
}
