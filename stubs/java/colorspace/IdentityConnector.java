// Stands in for Connector's identity form (Compose UI graphics) under its renamed name: source and
// destination are the same space.
package colorspace;

public final class IdentityConnector extends Connector {
    public IdentityConnector(ColorSpace space) {
        super(space, space, 1);
    }

    @Override
    public float[] convert(float r, float g, float b) {
        return new float[]{r, g, b};
    }
}
