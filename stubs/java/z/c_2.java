// Stands in for androidx.compose.ui.graphics.colorspace.ColorModel (Compose UI graphics) under its
// renamed name: models packed as (component count << 32) | id; a is the RGB model.
package z;

public final class c_2 {
    public static final long a = (3L << 32) | 0L;

    /** ColorModel.equals. */
    public static boolean a(long model, long other) {
        return model == other;
    }
}
