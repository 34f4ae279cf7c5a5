// Stands in for firebase-encoders' ObjectEncoder as the R8 build renamed it (u8.d_2): the inlined
// ML Kit telemetry encoders implement encode(value, context).
package u8;

public interface d_2 {
    void encode(Object value, Object context);
}
