// Stands in for BasicMeasure.Measurer (constraintlayout-solver 2.0.4) under a renamed name.
package analyzer;

public interface Measurer {
    void measure(o0.Widget widget, Measure measure);
}
