package dialogs;

import android.view.View;

import app.briritia.briritia.app.activity.FilterActivity;

/**
 * The retry action of the filter page's snackbars (kind 0: there was no connection, kind 1: the
 * filters failed to load): it undims the page and loads the filters again.
 */
public final class RetryListener implements View.OnClickListener {

    public final FilterActivity activity;
    public final int kind;

    public RetryListener(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.setDimmedVisible(false);
        activity.loadFilters();
    }
}
