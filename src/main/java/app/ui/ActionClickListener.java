/*
 * Handles one click on the recently purchased list according to the type fixed at construction.
 * Types 2, 3 and any unknown value open the wishlist tabs' default page. Type 0 opens the order
 * history or asks the user to log in. Type 1 reruns the orders-by-ids request with the fragment's
 * current ids, offset and customer. Every value is read from the owning fragment at click time, so
 * its fields must already be set when the click arrives.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

import app.checkout.GuestCheckoutStore;

/**
 * Click listener of the recently purchased list: opens the order history or the login dialog,
 * reloads the orders or forwards the click to the wishlist tabs.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final RecentlyPurchasedFragment owner;

    public ActionClickListener(RecentlyPurchasedFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        RecentlyPurchasedFragment fragment = this.owner;

        switch (type) {
            default:
            case 3:
            case 2: {

                if (fragment.listener != null) {
                    ((WishlistTabsFragment) fragment.listener).openDefaultPage();
                }
                break;
            }
            case 0: {

                int def = RecentlyPurchasedFragment.STATE_NONE;

                // An identified customer with a host gets the order history through the activity
                // behind the tabs fragment, and the return skips the login check. An identified
                // customer without a host gets neither screen.
                if (GuestCheckoutStore.isCustomerIdentified()) {
                    if (fragment.listener != null) {

                        MainActivity activity = (MainActivity) ((WishlistTabsFragment) fragment.listener).listener;

                        OrdersHistoryFragment ordersHistoryFragment = new OrdersHistoryFragment();
                        activity.openCategoryProducts(ordersHistoryFragment, null);
                        return;
                    }
                }

                if (!GuestCheckoutStore.isCustomerIdentified()) {
                    fragment.showLoginDialog();
                }
                break;
            }
            case 1: {
                fragment.loadOrdersByIds(
                        fragment.orderIds,
                        fragment.ordersByIdsOffset,
                        fragment.customerId,
                        fragment.customerIdentifier
                );
            }
        }
    }
}
