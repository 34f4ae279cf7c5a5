// Stands in for transport-backend-cct's CCTDestination as the R8 build inlined it
// (destinations.CctDestination): INSTANCE is the served default destination, and
// SUPPORTED_ENCODINGS the encodings it accepts (a static field in older releases, handed on here
// to getSupportedEncodings()).
package destinations;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;

import java.util.Set;

public final class CctDestination {
    public static final CCTDestination INSTANCE = CCTDestination.INSTANCE;
    public static final Set<Encoding> SUPPORTED_ENCODINGS = INSTANCE.getSupportedEncodings();

    private CctDestination() {
    }
}
