/*
 * Click listener that calls loadOrders on an OrdersHistoryFragment with the two strings captured
 * at construction. Both mode branches make the same call, so every click repeats the same load.
 */
package app.ui;

import android.view.View;

public final class PairClickListener implements View.OnClickListener {
    public final int mode;
    public final OrdersHistoryFragment fragment;
    public final String first;
    public final String second;

    public PairClickListener(OrdersHistoryFragment fragment, String first, String second, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OrdersHistoryFragment fragment = this.fragment;
        String first = this.first;
        String second = this.second;
        switch (mode) {
            case 0: {
                int defaultMode = OrdersHistoryFragment.DEFAULT_MODE;
                // The strings are passed in constructor order: first, then second.
                fragment.loadOrders(first, second);
                break;
            }
            default: {
                int defaultMode = OrdersHistoryFragment.DEFAULT_MODE;
                fragment.loadOrders(first, second);
            }
        }
    }
}
