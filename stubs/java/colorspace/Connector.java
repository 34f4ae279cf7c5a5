// Stands in for androidx.compose.ui.graphics.colorspace.Connector (Compose UI graphics) under its
// renamed name: converts colours from a source space to a destination space and packs the result
// as a Compose colour.
package colorspace;

import graphics.HalfFloat;

public class Connector {
    public static final IdentityConnector identity = new IdentityConnector(ColorSpaces.defaultSpace);
    public static final Connector fromReference = new Connector(ColorSpaces.referenceSpace, ColorSpaces.defaultSpace, 0);

    public final ColorSpace source;
    public final ColorSpace destination;
    public final int renderIntent;

    public Connector(ColorSpace source, ColorSpace destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }

    /** The components of the colour in the destination space. */
    public float[] convert(float r, float g, float b) {
        return destination.fromXyz(source.toXyz(new float[]{r, g, b}));
    }

    /** The colour converted and packed: 8-bit ARGB in the top half for space 0, else half floats. */
    public long transform(float r, float g, float b, float a) {
        float[] v = convert(r, g, b);
        if (destination.id == 0) {
            long argb = ((long) channel(a) << 24) | ((long) channel(v[0]) << 16) | ((long) channel(v[1]) << 8) | channel(v[2]);
            return argb << 32;
        }
        long red = HalfFloat.fromFloat(v[0]) & 0xffffL;
        long green = HalfFloat.fromFloat(v[1]) & 0xffffL;
        long blue = HalfFloat.fromFloat(v[2]) & 0xffffL;
        long alpha = (long) (Math.max(0f, Math.min(1f, a)) * 1023f + 0.5f) & 0x3ffL;
        return (red << 48) | (green << 32) | (blue << 16) | (alpha << 6) | (destination.id & 0x3fL);
    }

    private static int channel(float value) {
        return (int) (Math.max(0f, Math.min(1f, value)) * 255f + 0.5f);
    }
}
