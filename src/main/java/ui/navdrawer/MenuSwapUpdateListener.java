package ui.navdrawer;

import android.animation.ValueAnimator;

/**
 * Moves the drawer's panes while a submenu swap animates: when pushing, the incoming pane slides
 * in over the current one; when popping, the current pane slides out and uncovers the incoming
 * one behind it.
 */
public final class MenuSwapUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationDrawer drawer;
    public final boolean popping;

    public MenuSwapUpdateListener(NavigationDrawer drawer, boolean popping) {
        this.drawer = drawer;
        this.popping = popping;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float translation = (Float) animation.getAnimatedValue();
        drawer.getRecycler(popping).setTranslationX(translation);
    }
}
