// Stands in for androidx.compose.ui.graphics.colorspace.ColorModel (Compose UI graphics) under its
// renamed name: colour models packed as (component count << 32) | id.
package colorspace;

public final class ColorModels {
    public static final long rgb = (3L << 32) | 0L;
    public static final long xyz = (3L << 32) | 1L;

    public static boolean matches(long model, long other) {
        return model == other;
    }
}
