package app.ui;

import android.content.Context;
import android.view.View;

/**
 * The retry action of the account page's "no connection" snackbar: kind 0 loads the profile again,
 * kind 1 sends the account request again, each with the customer id and identifier it had.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final AccountFragment fragment;
    public final Context context;
    public final String customerId;
    public final String customerIdentifier;
    public final int kind;

    public ChoiceClickListener(AccountFragment fragment, Context context, String customerId, String customerIdentifier, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.customerId = customerId;
        this.customerIdentifier = customerIdentifier;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.loadUserProfile(context, customerId, customerIdentifier);
        } else {
            fragment.savePersonalDetails(context, customerId, customerIdentifier);
        }
    }
}
