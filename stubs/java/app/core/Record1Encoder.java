// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.Record1Encoder: the
// shared instance that app/http/CommonModule.java registers for app.core.Record1. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class Record1Encoder implements u8.d_2 {
    public static final Record1Encoder instance = new Record1Encoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
