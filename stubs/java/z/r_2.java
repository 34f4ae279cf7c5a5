// Stands in for Compose UI's colour-space WhitePoint as the R8 build renamed it (z.r_2): the
// chromaticity a = x, b = y; a() gives its XYZ tristimulus values with Y = 1.
package z;

public final class r_2 {
    public final float a;
    public final float b;

    public r_2(float x, float y) {
        this.a = x;
        this.b = y;
    }

    public float[] a() {
        return new float[] {a / b, 1.0f, (1.0f - a - b) / b};
    }
}
