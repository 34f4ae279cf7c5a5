// Stands in for the ML Kit telemetry encoder that the R8 build renamed to f6.q3_2: the shared
// instance that app/core/AppServices.java registers for f6.h2_2. The stand-in record has no fields,
// so nothing is written.
package f6;

public final class q3_2 implements u8.d_2 {
    public static final q3_2 a = new q3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
