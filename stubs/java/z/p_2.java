// Stands in for androidx.compose.ui.graphics.colorspace.Rgb (Compose UI graphics) under its renamed
// name: an RGB space given by its primaries (h), white point (d), RGB-to-XYZ transform (i),
// transfer functions (k, m), component range (e, f) and transfer parameters (g).
package z;

public class p_2 extends d_2 {
    public final float[] h;
    public final r_2 d;
    public final float[] i;
    public final Object k;
    public final Object m;
    public final float e;
    public final float f;
    public final Object g;

    public p_2(String name, float[] primaries, r_2 whitePoint, float[] transform, Object oetf, Object eotf,
            float min, float max, Object transferParameters, int id) {
        super(name, c_2.a, id);
        this.h = primaries;
        this.d = whitePoint;
        this.i = transform;
        this.k = oetf;
        this.m = eotf;
        this.e = min;
        this.f = max;
        this.g = transferParameters;
    }
}
