// Stands in for Joda-Time's holder of the current-time source (DateTimeUtils) as the app's build
// named it (uf.ClockHolder): the R8 build inlined currentTimeMillis() as a read of this reference
// (which runs the holder's static initialisation) followed by System.currentTimeMillis().
package uf;

import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeUtils;

public final class ClockHolder {

    public static final AtomicReference<DateTimeUtils.MillisProvider> current = new AtomicReference<>(DateTimeUtils.SYSTEM_MILLIS_PROVIDER);

    private ClockHolder() {
    }
}
