// Stands in for OkHttp's duration check (okhttp3.internal.Util.checkDuration, renamed df.b_2.b) with
// the app's timeout folded in: b(unit) gives TIMEOUT units as milliseconds, checked by the real
// Util.checkDuration.
package df;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class b_2 {

    // The value the app passed is not visible in the code; 30 units (seconds, as the app uses it).
    public static final long TIMEOUT = 30;

    private b_2() {
    }

    public static int b(TimeUnit unit) {
        return Util.checkDuration("timeout", TIMEOUT, unit);
    }
}
