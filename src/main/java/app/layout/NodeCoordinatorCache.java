/*
 * BaseCache subclass that NodeCoordinatorHolder creates once per holder; its constructor assigns
 * no fields of its own.
 */
package app.layout;

import base.BaseCache;

import java.util.HashMap;

public final class NodeCoordinatorCache extends BaseCache {
  public NodeCoordinatorCache(NodeCoordinatorHolder nodeCoordinatorHolder) {
    int initialSize = unit.Sizes.initial;
    new HashMap<>();
  }
}
