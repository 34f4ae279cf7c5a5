// Stands in for firebase-encoders' EncoderConfig as the R8 build renamed it
// (encoders.EncoderConfig); the encoders registered are the renamed ObjectEncoders (u8.d_2).
package encoders;

public interface EncoderConfig {
    EncoderConfig registerEncoder(Class type, u8.d_2 encoder);
}
