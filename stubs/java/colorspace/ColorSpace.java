// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace (Compose UI graphics) under its
// renamed name: a colour space that converts to and from CIE XYZ.
package colorspace;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    protected ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    /** The three components of v converted to XYZ. */
    public abstract float[] toXyz(float[] v);

    /** XYZ values converted to the three components of this space. */
    public abstract float[] fromXyz(float[] v);
}
