// Stands in for firebase-encoders' Configurator as the R8 build renamed it (v8.a_2).
package v8;

public interface a_2 {
    void configure(b_2 builder);
}
