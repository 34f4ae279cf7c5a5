// Stands in for androidx.constraintlayout.solver.PriorityGoalRow (constraintlayout-solver 2.0.4)
// under a renamed name: the solver's goal row, a real row.
package solver;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.Cache;

public class GoalRow extends ArrayRow {
    public GoalRow(Cache cache) {
        super(cache);
    }
}
