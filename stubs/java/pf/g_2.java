// Stands in for okio's Buffer (okio.Buffer, renamed pf.g_2): holds a real okio.Buffer; f0 is
// readUtf8().
package pf;

import okio.Buffer;

public final class g_2 {

    public final Buffer a = new Buffer();

    public String f0() {
        return a.readUtf8();
    }
}
