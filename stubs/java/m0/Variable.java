// Stands in for androidx.constraintlayout.solver.SolverVariable (constraintlayout-solver 2.0.4)
// under a renamed name: it is a real solver variable.
package m0;

import androidx.constraintlayout.solver.SolverVariable;

public class Variable extends SolverVariable {
    /** The goal strength per strength level (nine levels). */
    public final float[] goalStrengths = new float[9];

    public Variable(String name) {
        super(Type.UNRESTRICTED, name);
    }
}
