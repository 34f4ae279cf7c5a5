// Stands in for androidx.constraintlayout.solver.widgets.ConstraintAnchor (constraintlayout-solver
// 2.0.4) under a renamed name: one side of a widget, the anchor it connects to, the margin, the
// solver variable of its position, and the anchors connected to it.
package o0;

import java.util.ArrayList;
import java.util.HashSet;

public class Anchor {
    public final Widget owner;
    public Anchor target;
    public int margin;
    public m0.Variable solverVariable;
    public final HashSet<Anchor> dependents = new HashSet<>();

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    public int getMargin() {
        if (owner != null && owner.visibility == 8) {
            return 0;
        }
        return margin;
    }

    /** findDependents: groups the widgets connected to this anchor with the given group. */
    public void c(int orientation, p0.n_2 group, ArrayList groups) {
        for (Anchor dependent : dependents) {
            p0.n_2.findDependents(dependent.owner, orientation, groups, group);
        }
    }
}
