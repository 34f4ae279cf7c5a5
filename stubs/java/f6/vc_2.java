// Stands in for f6.vc_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and the Kotlin runtime's Array.indexOf (a).
package f6;

public final class vc_2 {

    /** The first index from start at which array holds an element equal to element, or -1. */
    public static int a(int start, Object element, Object[] array) {
        for (int i = start; i < array.length; i++) {
            if (element == null ? array[i] == null : element.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
