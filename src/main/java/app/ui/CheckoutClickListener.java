/*
 * Click handler for login screen buttons, chosen by type. Type 0 continues checkout as a guest,
 * type 1 opens the forgot-password screen, and any other value moves the sign-in/up pager to its
 * second page. Each branch does nothing when the fragment has no loginCallback. Guest checkout
 * either opens the guest address form or posts the cart and gift to create a purchase order. The
 * order response is handled by OrderCallback.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.StartupItem;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

import app.checkout.Logger2;

import app.data.AppUtils;

import app.dialogs.OrderCallback;

import cf.l0_2;
import http.RequestBodies;

import helpers.SnackbarHelper;

import app.core.AppConfigHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.MediaTypes;

import views.ViewUtils;

public final class CheckoutClickListener implements View.OnClickListener {

    public final LoginFragment owner;
    public final int type;

    public CheckoutClickListener(LoginFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                LoginCallback loginCallback = owner.loginCallback;
                if (loginCallback != null) {
                    // loginCallback is taken to be a SignInUpTabsFragment whose listener is
                    // MainActivity; either cast fails otherwise.
                    MainActivity activity = (MainActivity) ((SignInUpTabsFragment) loginCallback).listener;

                    StartupItem startupItem = com.bumptech.glide.f_2.C()
                            .getGeneral();

                    // Lightspeed shops, and setups where guest orders do not go through the
                    // browser, get the in-app guest address form and no request. For example, a
                    // Shopify shop with isGuestOrderViaBrowser true falls through to the
                    // connection check.
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED ||
                            !startupItem.isGuestOrderViaBrowser()) {
                        activity.openCategoryProducts(
                                new AddGuestAddressFragment(), null
                        );
                        return;
                    } else if (!ApptonizeApplication.instance.isNetworkConnected()) {
                        SnackbarHelper.make(
                                activity.coordinatorLayout,
                                com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1
                        ).show();
                        return;
                    }

                    activity.showLoadingState();

                    JSONObject jsonObject = new JSONObject();

                    ArrayList<CartItem> cartItems = activity.databaseHelper.getCartItems();
                    ArrayList<CartItem> giftItems = activity.databaseHelper.getGiftItems();

                    try {
                        JSONArray ordersJson = new JSONArray();

                        // Each cart line becomes {id, numberofitems}, plus variantid when the
                        // selected variant id is not blank. That id must not be null, since trim
                        // is called on it.
                        for (CartItem item : cartItems) {
                            JSONObject itemJson = new JSONObject();
                            itemJson.put("id", item.getId());
                            itemJson.put("numberofitems", item.getQuantity());

                            if (!item.getSelectedVariantId().trim().isEmpty())
                                itemJson.put("variantid", item.getSelectedVariantId());

                            ordersJson.put(itemJson);
                        }

                        // Only the first gift item is sent, as a single gift object holding its
                        // gift id and product id.
                        if (!giftItems.isEmpty()) {
                            JSONObject giftJson = new JSONObject();

                            giftJson.put("giftid", giftItems.get(0).getGiftId());
                            giftJson.put("productid", giftItems.get(0).getId());

                            jsonObject.put("gift", giftJson);
                        }

                        jsonObject.put("products", ordersJson);
                    } catch (JSONException e) {
                        ViewUtils.logException(e);
                    }

                    jsonObject.toString();
                    Logger2.logDebug();

                    l0_2 requestBody = RequestBodies.create(jsonObject.toString(), MediaTypes.parse("application/json; charset=utf-8"));

                    // The call is kept in the activity's pendingCall before enqueue, so the
                    // activity holds the live request that OrderCallback (type 1) will answer.
                    activity.pendingCall = AppUtils.createApiService(0, false).createPurchaseOrder(requestBody);
                    activity.pendingCall.enqueue(new OrderCallback(activity, 1));
                }
            }
            case 1 -> {
                LoginCallback forgotPasswordCallback = owner.loginCallback;
                if (forgotPasswordCallback != null) {
                    MainActivity activity = (MainActivity) ((SignInUpTabsFragment) forgotPasswordCallback).listener;

                    activity.openCategoryProducts(new ForgotPasswordFragment(), null);
                }
            }
            default -> {
                LoginCallback signUpCallback = owner.loginCallback;
                // Index 1 is the pager's second page, and true scrolls to it smoothly.
                if (signUpCallback != null)
                    ((SignInUpTabsFragment) signUpCallback).viewPager.setCurrentItem(1, true);
            }
        }

    }
}
