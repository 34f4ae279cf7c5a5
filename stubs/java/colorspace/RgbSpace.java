// Stands in for androidx.compose.ui.graphics.colorspace.Rgb (Compose UI graphics) under its renamed
// name: an RGB space given by its linear-to-XYZ matrix and the sRGB transfer function.
package colorspace;

public final class RgbSpace extends ColorSpace {
    /** Row-major 3x3 matrix from linear RGB to XYZ, and its inverse. */
    public final float[] toXyzMatrix;
    public final float[] fromXyzMatrix;

    public RgbSpace(String name, int id, float[] toXyzMatrix, float[] fromXyzMatrix) {
        super(name, ColorModels.rgb, id);
        this.toXyzMatrix = toXyzMatrix;
        this.fromXyzMatrix = fromXyzMatrix;
    }

    static float eotf(float x) {
        return x <= 0.04045f ? x / 12.92f : (float) Math.pow((x + 0.055) / 1.055, 2.4);
    }

    static float oetf(float x) {
        return x <= 0.0031308f ? x * 12.92f : (float) (1.055 * Math.pow(x, 1 / 2.4) - 0.055);
    }

    static float[] multiply(float[] m, float[] v) {
        return new float[]{
                m[0] * v[0] + m[1] * v[1] + m[2] * v[2],
                m[3] * v[0] + m[4] * v[1] + m[5] * v[2],
                m[6] * v[0] + m[7] * v[1] + m[8] * v[2]};
    }

    @Override
    public float[] toXyz(float[] v) {
        return multiply(toXyzMatrix, new float[]{eotf(v[0]), eotf(v[1]), eotf(v[2])});
    }

    @Override
    public float[] fromXyz(float[] v) {
        float[] linear = multiply(fromXyzMatrix, v);
        return new float[]{oetf(linear[0]), oetf(linear[1]), oetf(linear[2])};
    }
}
