// Stands in for the ML Kit telemetry encoder that the R8 build renamed to f6.x6_2: the shared
// instance that app/core/AppServices.java registers for f6.ac_2. The stand-in record has no fields,
// so nothing is written.
package f6;

public final class x6_2 implements u8.d_2 {
    public static final x6_2 a = new x6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
