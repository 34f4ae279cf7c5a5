// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.TransitionNamesEncoder: the
// shared instance that app/http/CommonModule.java registers for app.core.TransitionNames. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class TransitionNamesEncoder implements u8.d_2 {
    public static final TransitionNamesEncoder instance = new TransitionNamesEncoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
