/*
 * Routes two back actions of the add-review screen through the hosting MainActivity: action 0 acts
 * like the system back key, and any other code calls the activity's popBackStack with 2 instead.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

public final class ClickListener implements View.OnClickListener {
    public final AddReviewFragment screen;
    public final int action;

    public ClickListener(AddReviewFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ((MainActivity) screen.mCallback).onBackPressed();
                return;
            }
            default: {
                ((MainActivity) screen.mCallback).popBackStack(2);
                return;
            }
        }
    }
}
