package app.data;

import app.briritia.briritia.app.activity.MainActivity;
import app.checkout.GuestCheckoutStore;

/**
 * The answer to the "rate the app" dialog of MainActivity (kind 10). Either answer means the
 * dialog is not offered again; "rate us" opens the app's store listing.
 */
public final class RateAppCallback {

    public final int kind;
    public final MainActivity activity;

    public RateAppCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onAnswer(boolean rateNow) {
        GuestCheckoutStore.saveBoolean("rate_banner_shown");
        if (activity.rateAppDialog != null) {
            activity.rateAppDialog.dismiss();
        }
        if (rateNow) {
            AppUtils.openPlayStoreApp(activity, activity.getPackageName());
        }
    }
}
