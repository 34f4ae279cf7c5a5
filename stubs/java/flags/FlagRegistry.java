// Stands in for the play-services flag registry (renamed flags.FlagRegistry): all lists the
// registered flags. The stand-in registers none.
package flags;

import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List all = Collections.emptyList();

    private FlagRegistry() {
    }
}
