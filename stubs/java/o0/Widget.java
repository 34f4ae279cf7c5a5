// Stands in for androidx.constraintlayout.solver.widgets.ConstraintWidget (constraintlayout-solver
// 2.0.4) under a renamed name: the group ids per orientation, the anchors, and the chain-related
// fields. e_2 is the same widget under the other renamed name.
package o0;

public class Widget {
    /** horizontalGroup and verticalGroup. */
    public int n0 = -1;
    public int o0_3 = -1;
    /** visibility (8 = GONE). */
    public int visibility;
    /** mLeft, mTop, mRight, mBottom, mBaseline, mCenter. */
    public final Anchor I = new Anchor(this);
    public final Anchor J = new Anchor(this);
    public final Anchor K = new Anchor(this);
    public final Anchor L = new Anchor(this);
    public final Anchor M = new Anchor(this);
    public final Anchor P = new Anchor(this);
    /** mListAnchors: left, right, top, bottom, baseline, center. */
    public final Anchor[] anchors = {I, K, J, L, M, P};
    /** mListDimensionBehaviors per orientation (3 = MATCH_CONSTRAINT). */
    public final int[] dimensionBehaviors = new int[2];
    /** mResolvedMatchConstraintDefault per orientation. */
    public final int[] matchConstraintDefault = new int[2];
    /** mWeight per orientation; -1 when unset. */
    public final float[] weight = {-1f, -1f};
    /** mNextChainWidget and mListNextMatchConstraintsWidget per orientation. */
    public final Widget[] nextChainWidget = new Widget[2];
    public final Widget[] nextMatchConstraintsWidget = new Widget[2];
    /** mIsInBarrier per orientation. */
    public final boolean[] inBarrier = new boolean[2];
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;
    public int width;
    public int height;
    /** mDimensionRatio; 0 when unset. */
    public float dimensionRatio;
    /** mResolvedMatchConstraintDefault per orientation. */
    public final int[] resolvedMatchDefaults = new int[2];
    public boolean hasBaseline;
    public int baselineDistance;

    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** getLength(orientation): width for 0, height for 1. */
    public int getLength(int orientation) {
        return orientation == 0 ? width : height;
    }
}
