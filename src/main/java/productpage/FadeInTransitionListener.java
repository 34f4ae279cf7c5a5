/*
 * Reacts to a transition on a product fragment according to a mode fixed at construction. In mode
 * 0, start does nothing, and at the end the host fragment's q0 is called with null when the
 * fragment's R check passes. Every other mode hides the image overlay when the transition starts
 * and fades it back in when it ends, so the overlay stays out of sight while the transition runs.
 */
package productpage;

import product.BaseProductFragment;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * Depending on the mode, either notifies the host once the transition ends,
 * or hides the image overlay while the transition runs and fades it in afterwards.
 */
public final class FadeInTransitionListener implements Transition.TransitionListener {
    public final int mode;
    public final BaseProductFragment fragment;

    public FadeInTransitionListener(BaseProductFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Any mode other than 0 falls to the default branch, so modes 1, 2 and beyond all hide the
        // overlay alike.
        switch (mode) {
            case 0:
                break;
            default:
                fragment.imageOverlayContainer.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (mode) {
            case 0:
                if (fragment.R()) {
                    fragment.getHostFragment().q0(null);
                }
                break;
            default:
                Animator fadeInAnimator = ObjectAnimator.ofFloat(fragment.imageOverlayContainer, "alpha", 0f, 1f);
                fadeInAnimator.setInterpolator(new AccelerateInterpolator());
                fadeInAnimator.setDuration(200);
                // The overlay is made visible before the animator starts, but its alpha begins at
                // 0, so it goes from transparent to opaque over 200 ms with an accelerating curve.
                fragment.imageOverlayContainer.setVisibility(View.VISIBLE);
                fadeInAnimator.start();
                break;
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
