// Stands in for the Kotlin runtime helper (kotlin.internal.ProgressionUtilKt) that the R8 build
// merged into com.google.android.gms.internal.measurement.p4_2: f is getProgressionLastElement.
package com.google.android.gms.internal.measurement;

public final class p4_2 {

    private p4_2() {
    }

    private static int mod(int a, int b) {
        int r = a % b;
        return r >= 0 ? r : r + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    /** The last value that start, start + step, ... reaches without passing end. */
    public static int f(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
