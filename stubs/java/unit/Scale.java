// Stands in for androidx.compose.ui.unit.DensityImpl (Compose UI) under a renamed name: a density
// and a font scale.
package unit;

public final class Scale implements Scalable {
    public final float density;
    public final float fontScale;

    public Scale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
