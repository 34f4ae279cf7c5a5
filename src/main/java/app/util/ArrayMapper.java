package app.util;

import java.util.function.IntFunction;

/**
 * Boxes the values of a double array one index at a time (for Arrays.setAll).
 */
public final class ArrayMapper implements IntFunction<Double> {

    public final double[] values;

    public ArrayMapper(double[] values) {
        this.values = values;
    }

    @Override
    public final Double apply(int index) {
        return values[index];
    }
}
