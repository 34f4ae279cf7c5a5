// Stands in for androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer
// (constraintlayout-solver 2.0.4) under a renamed name: the chains it holds per orientation.
package o0;

import java.util.ArrayList;

public class WidgetContainer extends Widget {
    /** The dependency graph of the children; needsRebuild marks it stale. */
    public static final class DependencyGraph {
        public boolean needsRebuild = true;
    }

    public final ArrayList<Widget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    /** The measure pass being laid out. */
    public int pass;

    public int horizontalChainsSize;
    public WidgetChain[] horizontalChainsArray = new WidgetChain[4];
    public int verticalChainsSize;
    public WidgetChain[] verticalChainsArray = new WidgetChain[4];

    /** Lays the children out: a match-constraint dimension takes the container's. */
    public void layout() {
        for (Widget child : children) {
            if (child.dimensionBehaviors[0] == 3) {
                child.setWidth(Math.max(minWidth, width));
            }
            if (child.dimensionBehaviors[1] == 3) {
                child.setHeight(Math.max(minHeight, height));
            }
        }
        dependencyGraph.needsRebuild = false;
    }
}
