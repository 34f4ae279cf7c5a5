// Stands in for the ML Kit telemetry encoder that the R8 build renamed to f6.i6_2: the shared
// instance that app/core/AppServices.java registers for f6.kb_2. The stand-in record has no fields,
// so nothing is written.
package f6;

public final class i6_2 implements u8.d_2 {
    public static final i6_2 a = new i6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
