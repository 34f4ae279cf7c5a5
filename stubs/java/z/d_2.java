// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace (Compose UI graphics) under its
// renamed name: name, colour model (packed) and id.
package z;

public abstract class d_2 {
    public final String a;
    public final long b;
    public final int c;

    protected d_2(String name, long model, int id) {
        this.a = name;
        this.b = model;
        this.c = id;
    }
}
