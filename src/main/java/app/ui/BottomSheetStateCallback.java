package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows the categories page's content sheet (kind 0): its swipe-up arrow turns over while the
 * sheet opens, pointing down once it is expanded.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final int kind;
    public final CategoriesFragment fragment;

    public BottomSheetStateCallback(int kind, CategoriesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.swipeUpIcon.setRotation(180f);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.swipeUpIcon.setRotation(0f);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (slideOffset >= 0f) {
            fragment.swipeUpIcon.setRotation(180f * slideOffset);
        }
    }
}
