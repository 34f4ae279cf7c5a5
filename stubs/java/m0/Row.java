// Stands in for androidx.constraintlayout.solver.ArrayRow (constraintlayout-solver 2.0.4) under a
// renamed name: it is a real row. The renamed code sets the row's constant through this field; a
// new row's constant is 0 in the solver as well.
package m0;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.Cache;

public class Row extends ArrayRow {
    public float constantValue;

    public Row(Cache cache) {
        super(cache);
    }
}
