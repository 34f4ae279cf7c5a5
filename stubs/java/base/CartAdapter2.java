// Stands in for LayoutNode.NoIntrinsicsMeasurePolicy (Compose UI) under its renamed name: the base
// of a layout node's default measure policy.
package base;

public abstract class CartAdapter2 {
}
