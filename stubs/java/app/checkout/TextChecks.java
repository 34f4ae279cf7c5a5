// Stands in for Kotlin's CharSequence.isBlank() (kotlin.text.StringsKt) as the R8 build merged it
// into a static holder (app.checkout.TextChecks); it hands on to kotlin-stdlib.
package app.checkout;

import kotlin.text.StringsKt;

public final class TextChecks {

    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
