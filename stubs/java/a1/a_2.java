// Stands in for androidx.core.graphics.drawable.DrawableCompat's Api19 helpers under a renamed name.
package a1;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;

public final class a_2 {
    /** getChild(DrawableContainerState, index). */
    public static Drawable b(DrawableContainer.DrawableContainerState state, int index) {
        return state.getChild(index);
    }

    /** InsetDrawable.getDrawable(). */
    public static Drawable c(InsetDrawable drawable) {
        return drawable.getDrawable();
    }
}
