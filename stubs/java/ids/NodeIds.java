// Stands in for the Compose UI layout node id generator under a renamed name: a counter bumped for
// each new node.
package ids;

import java.util.concurrent.atomic.AtomicInteger;

public final class NodeIds {
    public static final AtomicInteger counter = new AtomicInteger();
}
