// Stands in for the ML Kit telemetry encoder that the R8 build renamed to f6.h6_2: the shared
// instance that app/core/AppServices.java registers for f6.jb_2. The stand-in record has no fields,
// so nothing is written.
package f6;

public final class h6_2 implements u8.d_2 {
    public static final h6_2 a = new h6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
