// Stands in for Kotlin's Charsets (kotlin.text.Charsets) as the inlined code in app/http/CommonModule
// reads it: the standard charsets of the JDK.
package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {

    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}
