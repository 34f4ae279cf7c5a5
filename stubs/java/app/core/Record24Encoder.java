// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.Record24Encoder: the
// shared instance that app/http/CommonModule.java registers for app.core.Record24. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class Record24Encoder implements u8.d_2 {
    public static final Record24Encoder instance = new Record24Encoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
