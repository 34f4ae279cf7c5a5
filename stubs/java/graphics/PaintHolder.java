// Stands in for androidx.compose.ui.graphics.AndroidPaint (Compose UI graphics) under its renamed
// name: it owns an android.graphics.Paint.
package graphics;

import android.graphics.Paint;

public final class PaintHolder {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
