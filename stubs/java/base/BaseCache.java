// Stands in for androidx.compose.ui.layout.Placeable (Compose UI) under its renamed name: the base
// of the layout node coordinators.
package base;

public abstract class BaseCache {
}
