package app.ui;

import android.transition.Transition;

import androidx.fragment.app.Fragment;

/**
 * Runs one follow-up call when a transition ends. The stored fragment is cast by fragmentType, and
 * q0(null) is called only when R() returns true. The start, cancel, pause and resume callbacks do
 * nothing.
 */
public final class TransitionEndListener implements Transition.TransitionListener {
    public final Fragment fragment;
    public final int fragmentType;

    public TransitionEndListener(int fragmentType, Fragment fragment) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionStart( Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transitions) {
        androidx.fragment.app.u_2 fragment;
        // Type 0 means HomeFragment, 1 WishlistTabsFragment, 2 ProductListFragment and 3
        // OrderDetailsFragment2, and any other value is treated as ShoppingCartFragment. A
        // fragment that does not match its type makes the cast throw ClassCastException.
        switch (this.fragmentType){
            case 0:
                fragment = (HomeFragment) this.fragment;
                if(fragment.R()) fragment.q0(null);
                return;
            case 1:
                fragment = (WishlistTabsFragment) this.fragment;
                if(fragment.R()) fragment.q0(null);
                return;
            case 2:
                fragment = (ProductListFragment) this.fragment;
                if(fragment.R()) fragment.q0(null);
                return;
            case 3:
                fragment = (OrderDetailsFragment2) this.fragment;
                if(fragment.R()) fragment.q0(null);
                return;
            default:
                fragment = (ShoppingCartFragment) this.fragment;
                if(fragment.R()) fragment.q0(null);
                return;
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
