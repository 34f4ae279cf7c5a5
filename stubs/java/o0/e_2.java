// Stands in for androidx.constraintlayout.solver.widgets.ConstraintWidget (constraintlayout-solver
// 2.0.4) under its other renamed name; see Widget.
package o0;

public class e_2 extends Widget {
}
