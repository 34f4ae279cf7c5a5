/*
 * Click handler for a PageFragment whose kind picks the action. Kind 0 runs back handling on the
 * hosting MainActivity. Every other kind replaces the current fragment with
 * HomeFragment.newInstance(-1).
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

// Goes back or replaces the current fragment with a HomeFragment
public final class BackOrOpenClickListener implements View.OnClickListener {
    public final int kind;
	public final PageFragment owner;

    public BackOrOpenClickListener(PageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PageFragment fragment = this.owner;
        // Only kind 0 means back; any other value, not just 1, opens the home fragment. In both
        // branches pageListener must be a MainActivity, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: // back
                ((MainActivity) fragment.pageListener).onBackPressed();
                return;
            default:
                MainActivity mainActivity = (MainActivity) fragment.pageListener;
                mainActivity.replaceFragment(HomeFragment.newInstance(-1));
        }
    }
}
