// Stands in for a LinearSmoothScroller (recyclerview 1.2.1) under a renamed name: it scrolls the
// target item to the start of the list. The owner and kind are the ones the app passes.
package k2;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScrollToItemFactory extends LinearSmoothScroller {
    public final Object owner;
    public final int kind;

    public ScrollToItemFactory(Object owner, Context context, int kind) {
        super(context);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
