/*
 * Sends a click to back, home or search on the host ToolbarController's listener, chosen by the
 * action code given at construction.
 */
package app.checkout;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {

    public final ToolbarController host;
    public final int action;

    public DispatchClickListener(ToolbarController host, int action) {

        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        // Codes 0 and 3 go back, 1 and 5 go home, 2 and 4 search; any other code, negative ones
        // included, goes back.
        switch (action) {

            case 0:
                host.listener.onBackClick();
                break;
            case 1:
                host.listener.onHomeClick();
                break;
            case 2:
                host.listener.onSearchClick();
                break;
            case 3:
                host.listener.onBackClick();
                break;
            case 4:
                host.listener.onSearchClick();
                break;
            case 5:
                host.listener.onHomeClick();
                break;
            default:
                host.listener.onBackClick();
        }
    }
}
