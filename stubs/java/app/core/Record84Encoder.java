// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.Record84Encoder: the
// shared instance that app/http/CommonModule.java registers for app.core.Record84. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class Record84Encoder implements u8.d_2 {
    public static final Record84Encoder instance = new Record84Encoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
