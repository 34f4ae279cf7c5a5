// Stands in for transport-runtime's SchedulerConfig.ConfigValue (whose getters are package-private
// there) as the R8 build renamed it (scheduling.ConfigValue): the delay, the longest allowed delay
// and the flags of one priority's upload schedule.
package scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
