/*
 * Turns a long press into a short-link request on the host's menuListener.
 */
package app.checkout;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ToolbarController host;

    public ItemLongClickListener(ToolbarController host) {
        this.host = host;
    }

    @Override
    public boolean onLongClick(View view) {
        host.menuListener.createShortLink();
        // Returning true marks the long press as consumed.
        return true;
    }
}
