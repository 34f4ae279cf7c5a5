// Part of the stand-in for Compose's colour spaces: CIE XYZ, the reference space.
package colorspace;

public final class XyzSpace extends ColorSpace {
    public XyzSpace(String name, int id) {
        super(name, ColorModels.xyz, id);
    }

    @Override
    public float[] toXyz(float[] v) {
        return new float[]{v[0], v[1], v[2]};
    }

    @Override
    public float[] fromXyz(float[] v) {
        return new float[]{v[0], v[1], v[2]};
    }
}
