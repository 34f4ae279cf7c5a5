/*
 * Abstract draw node that PaintNode extends: it builds on BaseNodeCoordinator and implements
 * callbacks.DrawFunction with a final draw, and its constructor passes the layout node to
 * Checks.requireParameter.
 */
package app.layout;

import app.ui.TypeChecks;

import checks.Checks;

public abstract class BaseDrawNode extends BaseNodeCoordinator implements callbacks.DrawFunction {
    static {
        new graphics.DrawParams();
        int defaultValue = graphics.DrawDefaults.value;
    }

    public BaseDrawNode(LayoutNode layoutNode) {
        Checks.requireParameter(layoutNode, "layoutNode");
        int initialSize = unit.Sizes.initial;
    }

    @Override
    public final Object draw(Object obj0) {
        TypeChecks.check(obj0);
        Checks.requireParameter(null, "canvas");
        throw null;
    }
}
