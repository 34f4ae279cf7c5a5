// Stands in for DrawScope.Companion (Compose UI graphics) under its renamed name: the default blend
// mode (BlendMode.SrcOver, 3).
package graphics;

public final class DrawDefaults {
    public static final int value = 3;
}
