/*
 * Forwards a click to the host fragment, either loading the user profile or saving personal
 * details with the stored context, label and target.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ConnectionRetryListener implements View.OnClickListener {

    public final Context context;
    public final AccountFragment host;
    public final String label;
    public final String target;
    public final int action;

    public ConnectionRetryListener(AccountFragment host, Context context, String label, String target, int action) {
        this.host = host;
        this.context = context;
        this.label = label;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        // An action of 0 loads the profile; any other value, including negatives, saves the
        // details.
        switch (action) {
            case 0:
                host.loadUserProfile(context, label, target);
                break;
            default:
                host.savePersonalDetails(context, label, target);
                break;
        }
    }
}
