/*
 * Turns a click on the account screen into one action, picked by the kind given to the
 * constructor. The actions are going back, opening the change-password, order-history, help-page,
 * user-details or address screens through the owner's host MainActivity, or logging out. Some
 * actions first check the configured shop platform and the owner's loaded user data, and do
 * nothing when a check fails.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

import app.core.AppConfigHelper;

/**
 * Only kind and owner are stored. owner.host and owner.userData are read at click time, so each
 * click sees the user data as it is then, not as it was when the listener was built.
 */
public final class NavigationClickListener4 implements View.OnClickListener {

    public final int kind;
    public final AccountFragment owner;

    public NavigationClickListener4(AccountFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ((MainActivity) owner.host).onBackPressed();
                return;
            }
            case 1: {
                ((MainActivity) owner.host).openCategoryProducts(new ChangePasswordFragment(), null);
                return;
            }
            case 2: {
                ((MainActivity) owner.host).openCategoryProducts(new OrdersHistoryFragment(), null);
                return;
            }
            case 3: {
                // When this returns null, no help page is opened and the click has no effect.
                Long helpPageId = AppConfigHelper.getPageIdMessages2();
                if (helpPageId != null) {
                    ((MainActivity) owner.host).openCategoryProducts(PageFragment.newInstance(helpPageId), null);
                }
                return;
            }
            case 4: {
                // The details editor opens only on LIGHTSPEED and only once user data with a
                // customer is loaded. The false flag is passed through to
                // EditUserDetailsFragment.newInstance unchanged.
                if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED && owner.userData != null && owner.userData.getCustomer() != null) {
                    ((MainActivity) owner.host).openCategoryProducts(EditUserDetailsFragment.newInstance(owner.userData, false), null);
                }
                return;
            }
            case 5: {
                // Kinds 5 and 6 open the same address form with OrderAction.NONE. Kind 5 also
                // needs the SHOPIFY platform, while kind 6 only needs loaded customer data.
                if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && owner.userData != null && owner.userData.getCustomer() != null) {
                    ((MainActivity) owner.host).openCategoryProducts(AddAddressFragment.newInstance(
                            owner.userData.getCustomer(),
                            owner.userData.getAddresses(),
                            OrderAction.NONE
                    ), null);
                }
                return;
            }
            case 6: {
                if (owner.userData != null && owner.userData.getCustomer() != null) {
                    ((MainActivity) owner.host).openCategoryProducts(AddAddressFragment.newInstance(
                            owner.userData.getCustomer(),
                            owner.userData.getAddresses(),
                            OrderAction.NONE
                    ), null);
                }
                return;
            }
            // Any kind above 6, and any negative kind, calls logOut(false).
            default: {
                owner.logOut(false);
                return;
            }
        }
    }
}
