// Stands in for androidx.constraintlayout.solver.widgets.ChainHead (constraintlayout-solver 2.0.4)
// under a renamed name: what is known about one chain once it is defined.
package o0;

import java.util.ArrayList;

public class WidgetChain {
    public final int orientation;
    public final boolean isRtl;
    public boolean defined;
    public Widget first;
    public Widget last;
    public Widget firstVisibleWidget;
    public Widget lastVisibleWidget;
    public Widget head;
    public Widget firstMatchConstraintWidget;
    public Widget lastMatchConstraintWidget;
    public ArrayList weightedMatchConstraintsWidgets;
    public int widgetsCount;
    public int widgetsMatchCount;
    public float totalWeight;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexMatchWeights;

    public WidgetChain(Widget first, int orientation, boolean isRtl) {
        this.first = first;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }
}
