// Stands in for androidx.compose.ui.graphics.Color (Compose UI graphics) under its renamed name: the
// default colour, opaque black in the sRGB space (space id 0 in the low bits), packed as Compose
// packs colours.
package graphics;

public final class Colors {
    public static final long defaultColor = 0xFF000000L << 32;
}
