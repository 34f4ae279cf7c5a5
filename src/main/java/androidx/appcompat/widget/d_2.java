package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ui.navdrawer.NavigationDrawer;

/**
 * Listener of the drawer's pane swap animation (kind 4): while it runs no other swap starts, and
 * when it ends the incoming pane becomes the active one.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ((NavigationDrawer) target).inTransition = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        NavigationDrawer drawer = (NavigationDrawer) target;
        // 1 is the value that makes the primary pane the visible one.
        drawer.activePane = drawer.activePane == 1 ? 2 : 1;
        drawer.inTransition = false;
    }
}
