/*
 * Marks a product page fragment as busy while an animation runs. onAnimationStart sets one boolean
 * field on the fragment to true and onAnimationEnd sets it back to false. The action code picks
 * both the fragment subclass to cast to and the flag to flip. The fragment passed in must
 * therefore be of the matching subclass, or the cast throws ClassCastException. The description
 * toggle listeners check these flags and ignore taps while an expand animation runs.
 */
package productpage;

import product.BaseProductFragment;
import android.view.animation.Animation;

public final class ExpansionStateListener implements Animation.AnimationListener {
    public final int action;
    public final BaseProductFragment fragment;

    public ExpansionStateListener(BaseProductFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Codes 0 to 3 map to the subclasses below. Any other value, such as the 4 passed for
        // ProductPageFragment4, falls to the default case.
        switch (this.action) {
            case 0:
                ((ProductPageFragment3) this.fragment).descriptionLoaded = false;
                return;
            case 1:
                ((ProductPageFragment5) this.fragment).isDescriptionUpdating = false;
                return;
            case 2:
                ((ProductPageFragment6) this.fragment).descriptionChanged = false;
                return;
            case 3:
                ((ProductPageFragment) this.fragment).isBindingPending = false;
                return;
            default:
                ((ProductPageFragment4) this.fragment).recommendationOpened = false;
                return;
        }
    }

    /**
     * Repeats need no handling, because the flag stays true until the end callback.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.action) {
            case 0:
                ((ProductPageFragment3) this.fragment).descriptionLoaded = true;
                return;
            case 1:
                ((ProductPageFragment5) this.fragment).isDescriptionUpdating = true;
                return;
            case 2:
                ((ProductPageFragment6) this.fragment).descriptionChanged = true;
                return;
            case 3:
                ((ProductPageFragment) this.fragment).isBindingPending = true;
                return;
            default:
                ((ProductPageFragment4) this.fragment).recommendationOpened = true;
                return;
        }
    }
}
