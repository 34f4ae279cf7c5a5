// Stands in for f6.o2_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and kotlinx-coroutines' context sum (e): the first
// context plus the second, handed on to the served CoroutineContext.plus.
package f6;

import kotlin.coroutines.CoroutineContext;

public final class o2_2 {

    public static CoroutineContext e(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
