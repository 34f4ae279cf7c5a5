/*
 * Extends v6.b_2, reacting to float offsets in b and to int states in c, and applies them to the
 * target selected by kind. Kinds 0 and 1 rotate the swipeUpIcon of a CategoriesFragment or a
 * ProductListFragment. Kind 2 calls cancel() on a v6.f_2 target, and the default kind calls
 * t0(false, false) on a v6.g_2 target, each only when the state is 5.
 */
package app.ui;

import android.view.View;

public final class PanelSlideListener extends v6.b_2 {
    public final Object target;
    /**
     * Decides how target is cast. A target that does not match its kind throws ClassCastException
     * at the first callback that casts it.
     */
    public final int kind;

    public PanelSlideListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(View view, float f) {
        float f2;
        switch (this.kind) {
            case 0:
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
                f2 = categoriesFragment.defaultOffset;
                // Rotation is the offset times 180, so offset 0.5 turns the icon to 90 degrees and
                // 1.0 to 180. An offset equal to the stored one leaves the rotation untouched, and
                // the stored value is then replaced.
                if (f2 > f) {
                    categoriesFragment.swipeUpIcon.setRotation(f * 180.0f);
                } else if (f2 < f) {
                    categoriesFragment.swipeUpIcon.setRotation(f * 180.0f);
                }
                categoriesFragment.defaultOffset = f;
                return;
            case 1:
                ProductListFragment productsOverviewFragment = (ProductListFragment) this.target;
                f2 = productsOverviewFragment.slideOffset;
                if (f2 > f) {
                    productsOverviewFragment.swipeUpIcon.setRotation(f * 180.0f);
                } else if (f2 < f) {
                    productsOverviewFragment.swipeUpIcon.setRotation(f * 180.0f);
                }
                productsOverviewFragment.slideOffset = f;
                return;
            default:
                // Kinds 2 and above ignore offset changes.
                return;
        }
    }

    @Override
    public final void c(View view, int i) {
        switch (this.kind) {
            case 0:
                // State 3 sets the icon to 180 degrees and state 4 sets it to 0, so the final
                // angle does not depend on the last reported offset. Other states leave the icon
                // as it is.
                if (i != 3) {
                    if (i == 4) {
                        ((CategoriesFragment) this.target).swipeUpIcon.setRotation(0.0f);
                        return;
                    }
                    return;
                } else {
                    ((CategoriesFragment) this.target).swipeUpIcon.setRotation(180.0f);
                    return;
                }
            case 1:
                if (i != 3) {
                    if (i == 4) {
                        ((ProductListFragment) this.target).swipeUpIcon.setRotation(0.0f);
                        return;
                    }
                    return;
                } else {
                    ((ProductListFragment) this.target).swipeUpIcon.setRotation(180.0f);
                    return;
                }
            case 2:
                if (i == 5) {
                    ((v6.f_2) this.target).cancel();
                    return;
                }
                return;
            default:
                if (i == 5) {
                    int i2 = v6.g_2.C0;
                    ((v6.g_2) this.target).t0(false, false);
                    return;
                }
                return;
        }
    }
}
