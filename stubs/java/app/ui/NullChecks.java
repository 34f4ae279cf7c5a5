// Stands in for Kotlin's Intrinsics.checkNotNull as the R8 build merged it into a static holder
// (app.ui.NullChecks); it hands on to kotlin-stdlib.
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
