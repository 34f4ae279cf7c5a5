// Stands in for firebase-encoders' EncoderConfig as the R8 build renamed it (v8.b_2):
// a(type, encoder) is registerEncoder.
package v8;

public interface b_2 {
    b_2 a(Class type, u8.d_2 encoder);
}
