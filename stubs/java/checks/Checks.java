// Stands in for Kotlin's runtime statics (kotlin.jvm.internal.Intrinsics) as the R8 build merged
// them into one class (checks.Checks), together with a string join; each hands on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** prefix followed by suffix: concat(".preferences_pb", "cart") is "cart.preferences_pb". */
    public static String concat(String suffix, String prefix) {
        return prefix + suffix;
    }
}
