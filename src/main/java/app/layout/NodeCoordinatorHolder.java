/*
 * Gives a LayoutNode one NodeCoordinatorCache, created when the holder is constructed from that
 * node.
 */
package app.layout;

import checks.Checks;

public final class NodeCoordinatorHolder {
    public final NodeCoordinatorCache coordinator;

    public NodeCoordinatorHolder(LayoutNode layoutNode) {
      Checks.requireParameter(layoutNode, "layoutNode");
      this.coordinator = new NodeCoordinatorCache(this);
    }
}
