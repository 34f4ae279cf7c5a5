// Stands in for androidx.constraintlayout.solver.widgets.HelperWidget (constraintlayout-solver
// 2.0.4) under its renamed name: the widgets it refers to (mWidgets) and their count.
package o0;

public class k_2 extends e_2 {
    public e_2[] q0 = new e_2[4];
    public int r0;
}
