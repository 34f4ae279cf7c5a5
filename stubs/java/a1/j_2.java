// Stands in for androidx.core.graphics.drawable.WrappedDrawableApi14 under its renamed name: a
// drawable that draws the one it wraps (field x).
package a1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class j_2 extends Drawable implements h_2, i_2 {
    /** mDrawable. */
    public Drawable x;

    /**
     * Only stores the drawable, while the library's constructor also sets this wrapper as its
     * callback and copies its state.
     */
    public j_2(Drawable drawable) {
        this.x = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (x != null) {
            x.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (x != null) {
            x.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (x != null) {
            x.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (x != null) {
            x.setColorFilter(colorFilter);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return x != null ? x.getOpacity() : android.graphics.PixelFormat.TRANSPARENT;
    }
}
