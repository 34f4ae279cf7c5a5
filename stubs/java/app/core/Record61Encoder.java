// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.Record61Encoder: the
// shared instance that app/http/CommonModule.java registers for app.core.Record61. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class Record61Encoder implements u8.d_2 {
    public static final Record61Encoder instance = new Record61Encoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
