// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.Record93Encoder: the
// shared instance that app/http/CommonModule.java registers for app.core.Record93. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class Record93Encoder implements u8.d_2 {
    public static final Record93Encoder instance = new Record93Encoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
