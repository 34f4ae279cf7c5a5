// Stands in for OkHttp's CipherSuite (okhttp3.CipherSuite) as the inlined CipherSuite.forJavaName
// code in app/http/CommonModule uses it: one instance per Java name, kept in instancesByJavaName;
// real is the served okhttp3.CipherSuite of that name.
package network;

import java.util.LinkedHashMap;

public final class CipherSuite {

    public static final LinkedHashMap<String, CipherSuite> instancesByJavaName = new LinkedHashMap<>();

    public final String javaName;
    public final okhttp3.CipherSuite real;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
        this.real = okhttp3.CipherSuite.forJavaName(javaName);
    }

    @Override
    public String toString() {
        return javaName;
    }
}
