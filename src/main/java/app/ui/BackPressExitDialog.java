/*
 * Implements a two-press back exit for three startup dialogs. The host DialogFragment's type is
 * chosen by mode, and a first back press only sets that host's flag and shows a short toast. A
 * later press, while the flag is set and the host's link to the splash screen is present,
 * dismisses the splash fragment's dialog, finishes every activity in the task through
 * finishAffinity, and then lets the dialog handle back normally.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

public final class BackPressExitDialog extends Dialog {
    /**
     * Selects the cast in onBackPressed: 0 needs a CountryChooserDialog, 1 a
     * SplashPasswordFragment and any other value a ShopIdDialogFragment; a mismatched host throws
     * ClassCastException on the first back press.
     */
    public final int mode;
    public final DialogFragment host;

    public BackPressExitDialog(DialogFragment host, final FragmentActivity activity, int themeResId, int mode) {
        super(activity, themeResId);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onBackPressed() {
        switch (this.mode) {
            case 0: {
                CountryChooserDialog fragment = (CountryChooserDialog) host;
                // While parentHost is null this branch is taken on every press, so the dialog
                // keeps showing the toast and never exits.
                if (!fragment.countrySelectionChanged || fragment.parentHost == null) {
                    fragment.countrySelectionChanged = true;
                    Toast.makeText(fragment.getActivity(), com.bumptech.glide.e_2.f(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();

                    // new Handler() binds to the current thread's looper; the runnable built from
                    // code 12 and this dialog runs after 2000 ms.
                    new Handler().postDelayed(new androidx.activity.d_2(12, this), 2000);
                } else {
                    ((SplashFragment) fragment.parentHost.activity).pickerFragment.dismiss();
                    ((MainActivity) ((SplashFragment) fragment.parentHost.activity).startupCallback).finishAffinity();
                    // The dialog's own back handling runs last, after the splash dialog is
                    // dismissed and the task is finished.
                    super.onBackPressed();
                }
                break;
            }
            case 1: {
                SplashPasswordFragment fragment = (SplashPasswordFragment) host;
                if (!fragment.passwordAccepted || fragment.exitCallback == null) {
                    fragment.passwordAccepted = true;
                    Toast.makeText(fragment.getActivity(), com.bumptech.glide.e_2.f(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new androidx.activity.d_2(13, this), 2000);
                } else {
                    ((SplashFragment) fragment.exitCallback.fragment).appAccessDialogFragment.dismiss();
                    ((MainActivity) ((SplashFragment) fragment.exitCallback.fragment).startupCallback).finishAffinity();
                    super.onBackPressed();
                }
                break;
            }
            default: {
                ShopIdDialogFragment fragment = (ShopIdDialogFragment) host;
                if (!fragment.validationPending || fragment.host == null) {
                    fragment.validationPending = true;
                    Toast.makeText(fragment.getActivity(), com.bumptech.glide.e_2.f(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new androidx.activity.d_2(14, this), 2000);
                } else {
                    SplashFragment splashFragment = (SplashFragment) fragment.host.fragment;
                    splashFragment.shopIdValidationFragment.dismiss();
                    ((MainActivity) splashFragment.startupCallback).finishAffinity();
                    super.onBackPressed();
                }
                break;
            }
        }
    }
}
