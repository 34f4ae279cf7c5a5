// Stands in for the two transport providers of ML Kit's Firelog telemetry logger, which the R8
// build merged (defaults.TransportSupplier): kind 0 gives the JSON transport, any other kind the
// proto transport, both for the "FIREBASE_ML_SDK" log source with byte[] payloads.
package defaults;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

public final class TransportSupplier implements Provider<Object> {
    public final TransportFactory factory;
    public final int kind;

    public TransportSupplier(TransportFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Encoding encoding = Encoding.of(kind == 0 ? "json" : "proto");
        return factory.getTransport("FIREBASE_ML_SDK", byte[].class, encoding, (byte[] payload) -> payload);
    }
}
