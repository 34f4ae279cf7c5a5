package helpers;

/**
 * Conversions between boxed and primitive arrays of ids and prices.
 */
public final class LongArrayUtils {

    /** The shared empty price array. */
    public static final double[] EMPTY_DOUBLE_ARRAY = new double[0];

    /** The shared empty boxed price array. */
    public static final Double[] EMPTY_DOUBLE_OBJECT_ARRAY = new Double[0];

    private LongArrayUtils() {}

    /** The ids as primitives; a null element throws NullPointerException. */
    public static long[] toPrimitive(Long[] values) {
        long[] result = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    /** Same as toPrimitive. */
    public static long[] toLongArray(Long[] values) {
        return toPrimitive(values);
    }

    /** The first index from start on whose element equals the value, or -1. */
    public static int indexOf(int start, Object value, Object[] array) {
        for (int i = Math.max(start, 0); i < array.length; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
