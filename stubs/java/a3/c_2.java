// Stands in for a Kotlin runtime check as the R8 build renamed it (a3.c_2): B = checkNotNull, the
// null check the inlined telemetry encoders make on the record before encoding it.
package a3;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {

    private c_2() {
    }

    public static void B(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
