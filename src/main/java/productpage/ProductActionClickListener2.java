/*
 * Handles clicks on the product page's action buttons, choosing the action from a mode fixed at
 * construction. Mode 0 adds to the cart, or registers interest when the product is back-in-stock
 * eligible. Mode 1 runs the selected-add path, mode 2 shares the product link, and any other value
 * opens the formatted HTML description in a new fragment. Every branch does nothing until the
 * fragment has a product. Both cart paths check the chosen variants against the product options
 * first and show the missing-option dialog on a mismatch, passing false for mode 0 and true for
 * mode 1.
 */
package productpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.r0_2;

import analytics.AnalyticsLogger;

import app.briritia.briritia.R;

import callbacks.CheckoutCallbackAction;

import app.core.AppConfigHelper;

import app.data.AppUtils;

import toast.ToastHelper;

import app.ui.DescriptionFragment;
import app.ui.NavigationHelper;

import java.util.ArrayList;

/**
 * Click listener for the action buttons of the product page; the mode selects the action.
 */
public final class ProductActionClickListener2 implements View.OnClickListener {
    public final ProductPageFragment2 fragment;
    public final Context context;
    public final int mode;

    public ProductActionClickListener2(ProductPageFragment2 fragment, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                //Add to cart
                if(fragment.product !=null){
                    // The notify path applies only when back-in-stock notifications are enabled in
                    // config and AppUtils reports the variants all out of stock; otherwise the
                    // normal add flow runs.
                    if (AppConfigHelper.isBackInStockNotifications2() && AppUtils.allOutOfStock(fragment.product.getVariants(),true)) {
                        // Without notification permission the user is sent to the system settings
                        // instead, so no analytics event is logged and no confirmation toast is
                        // shown on that tap.
                        if (! AppUtils.areNotificationsEnabled(context)) {
                            //Open notification settings
                            AppUtils.openNotificationSettings(context);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", String.valueOf(fragment.product.getId()));
                            bundle.putString("item_name", fragment.product.getName());
                            AnalyticsLogger.logEvent(context, "notify_when_in_stock", bundle);
                            ToastHelper.makeToast(context, com.bumptech.glide.e_2.f(R.string.receive_when_in_stock)).show();
                        }

                    } else {
                        // Option matching is skipped when the product has no options or no
                        // variants; for example, a product with options but an empty variant list
                        // goes straight to addToCart.
                        if (!fragment.productOptions.isEmpty() && !fragment.productVariants.isEmpty() && !AppUtils.allOptionsMatch(fragment.productOptions, fragment.selectedVariants)) {
                            fragment.showMissingOptionDialog(context, fragment.selectedVariants, false);
                        } else {
                            // A new list copied from the current selection is passed, so later
                            // changes to the fragment's selection do not alter the list handed
                            // over.
                            fragment.addToCart(new ArrayList<>(fragment.selectedVariants));
                        }
                    }
                }
                break;

            case 1:
                if (fragment.product != null) {
                    if (!fragment.productOptions.isEmpty() && !fragment.productVariants.isEmpty() && !AppUtils.allOptionsMatch(fragment.productOptions, fragment.selectedVariants)) {
                        fragment.showMissingOptionDialog(context, fragment.selectedVariants, true);
                    } else {
                        fragment.addToCartSelected(context, new ArrayList<>(fragment.selectedVariants));
                    }
                }
                break;

            case 2:
                if (fragment.product != null) {
                    fragment.shareProductLink(context);
                }
                break;

            default:
                if (fragment.product != null) {
                    // The description is formatted with argument 0 and stored under the "htmlText"
                    // key that the new description fragment receives as its arguments.
                    String html = fragment.product.getHTMLDescriptionFormatted(context, 0);
                    DescriptionFragment descriptionFragment = new DescriptionFragment();
                    Bundle args = new Bundle();
                    args.putString("htmlText", html);
                    descriptionFragment.o0(args);
                    // The description fragment's loadingHelper is set to a CheckoutCallbackAction
                    // built with this page fragment, the new fragment and code 10.
                    descriptionFragment.loadingHelper = new CheckoutCallbackAction(this.fragment, descriptionFragment,10);
                    r0_2 fragmentManager = fragment.F();
                    a_2 transaction = NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
                    transaction.f(0, descriptionFragment, DescriptionFragment.class.getSimpleName(), 1);
                    transaction.e(true);
                }
                break;
        }
    }
}
