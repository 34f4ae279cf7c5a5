// Stands in for Connector.RgbConnector (Compose UI graphics) under its renamed name: between two
// RGB spaces through XYZ.
package colorspace;

public final class RgbConnector extends Connector {
    public RgbConnector(RgbSpace source, RgbSpace destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
