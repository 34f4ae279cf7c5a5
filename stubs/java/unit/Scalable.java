// Stands in for androidx.compose.ui.unit.Density (Compose UI) under a renamed name: something with
// a pixel density and font scale.
package unit;

public interface Scalable {
}
