/*
 * Callback subclass whose f override, for either kind, asks the activity's menuController to close
 * the drawer when that controller exists and reports the drawer as open.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.u_2;

import app.briritia.briritia.app.activity.MainActivity;

public final class FragmentClickListener extends m0_2 {
    public final int kind;
    public final MainActivity activity;

    public FragmentClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Closes the navigation drawer when it is open.
    @Override
    public final void f(r0_2 manager, u_2 fragment, View view) {
        switch (this.kind) {
            case 0:
                // The null check covers an activity whose menuController is not set; in that case,
                // or when the drawer is already closed, the call does nothing.
                if (this.activity.menuController != null && this.activity.menuController.isDrawerOpen()) {
                    this.activity.menuController.closeDrawer();
                    return;
                }
                return;
            default:
                if (this.activity.menuController != null && this.activity.menuController.isDrawerOpen()) {
                    this.activity.menuController.closeDrawer();
                    return;
                }
                return;
        }
    }
}
