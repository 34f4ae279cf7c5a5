// Stands in for CanvasDrawScope.DrawParams (Compose UI graphics) under its renamed name: the density,
// layout direction, canvas and size a draw scope draws with.
package graphics;

import android.graphics.Canvas;

public final class DrawParams {
    public float density = 1f;
    public Canvas canvas;
    public long size;
}
