// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpaces (Compose UI graphics) under its
// renamed name: the table of known spaces by id. Index 0 is sRGB, the default.
package colorspace;

public final class ColorSpaces {
    public static final RgbSpace defaultSpace = new RgbSpace("sRGB IEC61966-2.1", 0,
            new float[]{0.4124f, 0.3576f, 0.1805f, 0.2126f, 0.7152f, 0.0722f, 0.0193f, 0.1192f, 0.9505f},
            new float[]{3.2406f, -1.5372f, -0.4986f, -0.9689f, 1.8758f, 0.0415f, 0.0557f, -0.2040f, 1.0570f});
    public static final XyzSpace referenceSpace = new XyzSpace("Generic XYZ", 1);
    public static final ColorSpace[] all = new ColorSpace[64];

    static {
        all[0] = defaultSpace;
        all[1] = referenceSpace;
    }
}
