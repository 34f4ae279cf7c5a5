/*
 * Click handler that sends a back press to the MainActivity hosting a CheckoutFragment; every type
 * value does the same.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

public final class BackClickListener implements View.OnClickListener {

    public final CheckoutFragment owner;
    public final int type;

    public BackClickListener(CheckoutFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                // owner.listener must be the MainActivity, otherwise the cast fails.
                MainActivity activity = (MainActivity) owner.listener;
                activity.onBackPressed();
            }
            default -> {
                MainActivity activity = (MainActivity) owner.listener;
                activity.onBackPressed();
            }
        }
    }
}
