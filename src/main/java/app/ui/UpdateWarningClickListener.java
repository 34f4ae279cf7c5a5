/*
 * Handles the buttons of the splash screen's dialogs, with the mode fixed at construction choosing
 * the action. Modes 0 to 2 save flags in GuestCheckoutStore that the update warning was shown,
 * along with the fixed version string, before going on. Mode 0 then finishes the splash, mode 1
 * also saves that the warning was ignored, and mode 2 calls the unsupported-device handling with
 * false. The other modes close the app's activities, call the unsupported-device handling with
 * true, or reload the startup data.
 */
package app.ui;

import android.content.DialogInterface;

import app.briritia.briritia.app.activity.MainActivity;

import app.checkout.GuestCheckoutStore;

public final class UpdateWarningClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog button this listener handles.
    public final int mode;
    public final SplashFragment fragment;

    public UpdateWarningClickListener(SplashFragment splashFragment, int i) {
        this.mode = i;
        this.fragment = splashFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                SplashFragment splashFragment = this.fragment;
                // The flags and version are saved before the host is called, so they are stored
                // whichever screen follows.
                GuestCheckoutStore.saveBoolean("update_warning_shown");
                GuestCheckoutStore.saveString("update_warning_last_version", "8.12");
                ((MainActivity) splashFragment.startupCallback).onSplashFinished();
                return;
            case 1:
                SplashFragment splashFragment2 = this.fragment;
                GuestCheckoutStore.saveBoolean("update_warning_shown");
                GuestCheckoutStore.saveBoolean("update_warning_ignored");
                GuestCheckoutStore.saveString("update_warning_last_version", "8.12");
                ((MainActivity) splashFragment2.startupCallback).onSplashFinished();
                return;
            case 2:
                SplashFragment splashFragment3 = this.fragment;
                GuestCheckoutStore.saveBoolean("update_warning_shown");
                GuestCheckoutStore.saveString("update_warning_last_version", "8.12");
                ((MainActivity) splashFragment3.startupCallback).handleUnsupportedDevice(false);
                return;
            // Modes 3, 5 and 7 all call finishAffinity, which finishes this activity and every
            // activity below it in the task.
            case 3:
                ((MainActivity) this.fragment.startupCallback).finishAffinity();
                return;
            case 4:
                ((MainActivity) this.fragment.startupCallback).handleUnsupportedDevice(true);
                return;
            case 5:
                ((MainActivity) this.fragment.startupCallback).finishAffinity();
                return;
            case 6:
                // Mode 6 and the default both retry loading the startup data, passing the
                // fragment's current forceReloadApp flag.
                this.fragment.loadStartupData(this.fragment.forceReloadApp);
                return;
            case 7:
                ((MainActivity) this.fragment.startupCallback).finishAffinity();
                return;
            default:
                SplashFragment splashFragment4 = this.fragment;
                splashFragment4.loadStartupData(splashFragment4.forceReloadApp);
                return;
        }
    }
}
