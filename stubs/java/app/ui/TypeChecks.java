// Stands in for Kotlin's Intrinsics.checkNotNull as the R8 build merged it into a static holder
// (app.ui.TypeChecks): check throws NullPointerException for null; it hands on to kotlin-stdlib.
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TypeChecks {

    private TypeChecks() {
    }

    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
