// Stands in for the Compose UI callback a LayoutNode gives its children vector, under a renamed
// name: it is told when the children change. The inlined LayoutNode keeps no measured state, so
// there is nothing for it to mark stale.
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChildrenObserver implements Function0<Unit> {
    public final int kind;
    public final Object node;

    public ChildrenObserver(int kind, Object node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
