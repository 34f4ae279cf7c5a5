// Stands in for androidx.constraintlayout.solver.widgets.Guideline (constraintlayout-solver 2.0.4)
// under its renamed name: its anchor and orientation.
package o0;

public class i_2 extends e_2 {
    public final Anchor t0 = new Anchor(this);
    public int u0;
}
