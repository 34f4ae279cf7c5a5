// Stands in for f6.ec_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and the Kotlin runtime's `until` (j): the range from
// start up to, not including, end.
package f6;

public final class ec_2 {

    public static me.a_2 j(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new me.a_2(1, 0);
        }
        return new me.a_2(start, end - 1);
    }
}
