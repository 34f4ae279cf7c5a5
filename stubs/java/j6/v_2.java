// Stands in for the ML Kit flag registry that the R8 build renamed (j6.v_2): a is the list of the
// registered flags. The stand-in registers none.
package j6;

import java.util.Collections;
import java.util.List;

public final class v_2 {
    public static final List a = Collections.emptyList();

    private v_2() {
    }
}
