// Stands in for firebase-encoders' ObjectEncoderContext as the R8 build renamed it (u8.e_2); the
// inlined encoders only cast their context argument to it.
package u8;

public interface e_2 {
}
