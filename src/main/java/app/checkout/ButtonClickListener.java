/*
 * Sends a click to one of the host ToolbarController's actions, picked by the action code given at
 * construction. Codes map to favorites, back, home or search on host.listener, to createShortLink
 * on host.menuListener, or to openContactPage on a HomeFragment held by the host; any code with no
 * case goes home.
 */
package app.checkout;

import app.ui.HomeFragment;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Owner whose listener, menuListener and fragment receive the click; these are read at click
     * time, so later changes to those fields take effect.
     */
    public final ToolbarController host;
    public final int action;

    public ButtonClickListener(ToolbarController host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Code 0 opens favorites; back is reached by 1, 2, 5 to 7, 10, 12, 14, 15 and 24; home by
        // 3, 4, 8, 11, 16, 18, 21, 25, 26 and any unlisted code; search by 9, 17, 19 and 22.
        switch (action) {
            case 0:
                host.listener.onFavoritesClick();
                break;
            case 1:
            case 2:
                host.listener.onBackClick();
                break;
            case 3:
            case 4:
                host.listener.onHomeClick();
                break;
            case 5:
            case 6:
            case 7:
                host.listener.onBackClick();
                break;
            case 8:
                host.listener.onHomeClick();
                break;
            case 9:
                host.listener.onSearchClick();
                break;
            case 10:
                host.listener.onBackClick();
                break;
            case 11:
                host.listener.onHomeClick();
                break;
            case 12:
                host.listener.onBackClick();
                break;
            // Code 13 alone uses menuListener instead of listener.
            case 13:
                host.menuListener.createShortLink();
                break;
            case 14:
            case 15:
                host.listener.onBackClick();
                break;
            case 16:
                host.listener.onHomeClick();
                break;
            case 17:
                host.listener.onSearchClick();
                break;
            case 18:
                host.listener.onHomeClick();
                break;
            case 19:
                host.listener.onSearchClick();
                break;
            // Codes 20, 23, 27 and 28 cast host.fragment to HomeFragment, so for them the host
            // must hold a HomeFragment or the click throws ClassCastException.
            case 20:
                ((HomeFragment) host.fragment).openContactPage();
                break;
            case 21:
                host.listener.onHomeClick();
                break;
            case 22:
                host.listener.onSearchClick();
                break;
            case 23:
                ((HomeFragment) host.fragment).openContactPage();
                break;
            case 24:
                host.listener.onBackClick();
                break;
            case 25:
            case 26:
                host.listener.onHomeClick();
                break;
            case 27:
                ((HomeFragment) host.fragment).openContactPage();
                break;
            case 28:
                ((HomeFragment) host.fragment).openContactPage();
                break;
            default:
                host.listener.onHomeClick();
                break;
        }
    }
}
