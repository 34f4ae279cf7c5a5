/*
 * Click listener that calls OrderDetailsFragment2.loadOrder with the three strings captured at
 * construction; both switch branches make the same call, so mode does not change what happens.
 */
package app.ui;

import android.view.View;

public final class ParamClickListener implements View.OnClickListener {
    public final OrderDetailsFragment2 owner;
    public final String first;
    public final String second;
    public final String third;
    public final int mode;

    /**
     * The three strings are handed to loadOrder unchanged and in the same order.
     */
    public ParamClickListener(OrderDetailsFragment2 owner, String first, String second, String third, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                owner.loadOrder(first, second, third);
                break;
            default:
                owner.loadOrder(first, second, third);
                break;
        }
    }
}
