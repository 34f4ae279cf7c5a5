// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics as the R8 build renamed it (lc.h_2):
// g = checkNotNullParameter.
package lc;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {

    private h_2() {
    }

    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
