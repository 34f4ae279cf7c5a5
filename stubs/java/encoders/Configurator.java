// Stands in for firebase-encoders' Configurator as the R8 build renamed it (encoders.Configurator).
package encoders;

public interface Configurator {
    void configure(EncoderConfig config);
}
