// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.PriceFormatEncoder: the
// shared instance that app/http/CommonModule.java registers for app.core.PriceFormat. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class PriceFormatEncoder implements u8.d_2 {
    public static final PriceFormatEncoder instance = new PriceFormatEncoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
