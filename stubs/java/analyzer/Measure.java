// Stands in for BasicMeasure.Measure (constraintlayout-solver 2.0.4) under a renamed name: what is
// asked of a widget's measurement and what it answered.
package analyzer;

public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean needsSolverPass;
    public int strategy;
}
