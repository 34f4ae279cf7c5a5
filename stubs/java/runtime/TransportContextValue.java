// Stands in for transport-runtime's AutoValue_TransportContext (package-private there) as the R8
// build renamed it (runtime.TransportContextValue): a real TransportContext of a backend name,
// optional extras and a priority.
package runtime;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Arrays;

/**
 * Holds a backend name, optional extras and a priority, rejects a null name or priority, and
 * equals any TransportContext with the same name, priority and extras content.
 */
public final class TransportContextValue extends TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public TransportContextValue(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) other;
        return backendName.equals(that.getBackendName()) && Arrays.equals(extras, that.getExtras()) && priority.equals(that.getPriority());
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }
}
