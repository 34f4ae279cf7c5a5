// Stands in for kotlin.UnsignedKt.ulongToDouble under a renamed name: the value of a long read as
// unsigned.
package base;

public final class Unsigned {
    public static double convert(long value) {
        return (double) (value >>> 11) * 2048.0 + (double) (value & 2047L);
    }
}
