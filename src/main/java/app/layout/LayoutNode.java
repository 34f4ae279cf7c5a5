/*
 * Tree node of the layout. Each construction bumps a global node counter and sets up a child
 * vector watched by a ChildrenObserver. It also wires a NodeHolder, which creates the node's
 * PaintNode, and a NodeCoordinatorHolder back to the new node. getChildren reaches the children,
 * and toString uses it to report the child count next to the measure policy.
 */
package app.layout;

import checks.Checks;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.q0_2;

import holder.Holder;

import java.util.Arrays;

public final class LayoutNode {
  public static final DefaultMeasurePolicy defaultMeasurePolicy = new DefaultMeasurePolicy();

  static {
    new q0_2();
    new SortComparator(0);
  }

  public final o4_2 innertWebViewClient;

  public final DefaultMeasurePolicy nodeControllers;
  public final int zIndex;
  public final NodeHolder node;
  public final NodeCoordinatorHolder metricsInterface;

  public LayoutNode() {
    ids.NodeIds.counter.addAndGet(1);
    // Children start in a MutableVector backed by a 16-slot array; getChildren later reads it back
    // from the o4_2's t field.
    this.innertWebViewClient =
      new o4_2(new collection.MutableVector(new LayoutNode[16]), new ChildrenObserver(0, this));
    this.nodeControllers = defaultMeasurePolicy;
    int snapshotId = snapshot.SnapshotIds.first;
    new Holder(null);
    new unit.Scale(1.0F, 1.0F);
    // Every node gets Integer.MAX_VALUE, so SortComparator type 0 ranks any two nodes as equal.
    this.zIndex = Integer.MAX_VALUE;
    this.node = new NodeHolder(this);
    this.metricsInterface = new NodeCoordinatorHolder(this);
  }

  public final collection.MutableVector getChildren() {
    return (collection.MutableVector) this.innertWebViewClient.t;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    String name =
      (LayoutNode.class.isAnonymousClass() ? LayoutNode.class.getName() : LayoutNode.class.getSimpleName());
    int identityHash = System.identityHashCode(this);
    // Identity hash in lowercase hex, zero-padded to seven digits; for example 0x1a2b gives
    // 0001a2b.
    String format =
      String.format("%07x", Arrays.copyOf(new Object[] {Integer.valueOf(identityHash)}, 1));
    Checks.requireExpression(format, "format(format, *args)");
    StringBuilder stringBuilder1 = stringBuilder.append(name + "@" + format).append(" children: ");
    collection.MutableVector children = this.getChildren();
    collection.VectorList listView = children.listView;
    // The list view is made once and cached on the vector, so later calls reuse it.
    if (listView == null) {
      listView = new collection.VectorList(children);
      children.listView = listView;
    }
    return stringBuilder1.append(listView.vector.size).append(" measurePolicy: ").append(this.nodeControllers).toString();
  }
}
