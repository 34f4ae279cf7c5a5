// Stands in for androidx.constraintlayout.solver.LinearSystem (constraintlayout-solver 2.0.4) under
// a renamed name: the real solver, whose new rows are of the renamed row type.
package m0;

import androidx.constraintlayout.solver.LinearSystem;

public class Solver extends LinearSystem {
    @Override
    public Row createRow() {
        return new Row(getCache());
    }
}
